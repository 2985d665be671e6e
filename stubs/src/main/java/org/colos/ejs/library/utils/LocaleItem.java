/*
 * Stand-in for the runtime's locale item: one item per locale name ("es", "en_US") that Java
 * knows, plus the default item under the keyword DEFAULT. Equal names give the same item.
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocaleItem {
  public static final String DEFAULT = "_default_";
  private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();

  private final String name;
  private final Locale locale;

  private LocaleItem(String name, Locale locale) {
    this.name = name;
    this.locale = locale;
  }

  /** The item of that locale name, or null for a name that names no locale Java knows. */
  public static synchronized LocaleItem getLocaleItem(String name) {
    LocaleItem item = items.get(name);
    if (item == null && name != null) {
      Locale locale = DEFAULT.equals(name) ? Locale.getDefault() : Locale.forLanguageTag(name.replace('_', '-'));
      if (DEFAULT.equals(name) || Arrays.asList(Locale.getAvailableLocales()).contains(locale))
        items.put(name, item = new LocaleItem(name, locale));
    }
    return item;
  }

  public boolean isDefaultItem() { return DEFAULT.equals(name); }
  public Locale getLocale() { return locale; }
  @Override public String toString() { return name; }
}
