/*
 * Stand-in for the simulation runtime's tabbed panel element: each child is a tab, titled in turn
 * from the comma-separated "tabTitles"; "selected" is the index of the tab shown.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

public class ControlTabbedPanel extends ControlElement {
  private final JTabbedPane tabs = new JTabbedPane();
  private String[] titles = new String[0];
  private int selected;

  @Override public Object getObject() { return tabs; }

  @Override
  protected void addChild(ControlElement child) {
    int index = tabs.getTabCount();
    tabs.addTab(index < titles.length ? titles[index] : "", child.getComponent());
    if (selected < tabs.getTabCount()) tabs.setSelectedIndex(selected);
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "tabTitles":
        titles = value.toString().split(",");
        for (int i = 0; i < titles.length; i++) titles[i] = titles[i].trim();
        for (int i = 0; i < tabs.getTabCount() && i < titles.length; i++) tabs.setTitleAt(i, titles[i]);
        break;
      case "selected":
        selected = (int) toDouble(value);
        if (selected < tabs.getTabCount()) tabs.setSelectedIndex(selected);
        break;
      default: super.set(property, value);
    }
  }
}
