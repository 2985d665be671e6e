/*
 * Stand-in for the runtime's translation helper: the model only creates one, and the stand-in
 * translates nothing.
 */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
