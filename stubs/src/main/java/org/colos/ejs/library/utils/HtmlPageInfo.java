/*
 * Stand-in for the runtime's description page record: a page's file and anchor in one locale.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String file, ref;

  public HtmlPageInfo(LocaleItem localeItem, String file, String ref) {
    this.localeItem = localeItem;
    this.file = file;
    this.ref = ref;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
