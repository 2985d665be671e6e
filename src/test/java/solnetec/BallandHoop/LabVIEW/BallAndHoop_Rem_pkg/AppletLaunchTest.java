/*
 * Checks how the lab model behaves when it is built with a LauncherApplet that carries launch
 * parameters, as it would be from a web page or a course. Each test builds the model through
 * launch or start and leaves teardown to the inherited closeLab. Some tests call closeLab midway
 * so that a second model can be built in the same test. The tests cover the choice of locale, the
 * six parameters that make a Moodle connection, the lookup of description pages by locale with a
 * fallback to the default, and pages that are switched off so they do not run.
 */
package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

/** The lab launched from a web page or a course: locale, Moodle, description pages and page switches. */
public class AppletLaunchTest extends LabTestSupport {
  /**
   * The test expects a Moodle connection only when all six of these names are present, whatever
   * their values. Removing any one of them, as the test removes username, is expected to leave the
   * connection null.
   */
  private static final String[] MOODLE = { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" };

  /**
   * Builds the model as a hosted page would, with the window name "Frame" and no arguments. The
   * model goes into the shared field so that closeLab can end it. The applet is returned so the
   * test can ask which window it captured.
   */
  private LauncherApplet launch(Map<String, String> parameters) {
    LauncherApplet applet = new LauncherApplet(parameters);
    model = new BallAndHoop_Rem("Frame", null, null, applet, new String[0], false);
    return applet;
  }

  @Test
  public void appletLaunchTakesTheLocaleAndTheHostCapturesTheWindow() throws Exception {
    LauncherApplet applet = launch(Map.of("locale", "es"));
    assertSame(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertEquals("Frame", applet.getCapturedWindow());
    assertTrue(((Window) model._view.Frame).isShowing());
    assertTrue(model._simulation.isPlaying());
    // Ends the first simulation and disposes its window before a second launch with no locale
    // parameter, which is expected to fall back to the default locale item.
    closeLab();
    launch(Map.of());
    assertTrue(model._simulation.getLocaleItem().isDefaultItem());
  }

  @Test
  public void moodleConnectsOnlyWithAllSixParameters() throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (String name : MOODLE) parameters.put(name, "1");
    LauncherApplet applet = launch(parameters);
    assertNotNull(model._simulation.moodle);
    closeLab();
    parameters.remove("username");
    applet = launch(parameters);
    assertNull(model._simulation.moodle);
    // With no connection made, initMoodle is still expected to hand back the same applet.
    assertSame(applet, model._simulation.initMoodle());
  }

  @Test
  public void descriptionPagesFallBackToTheDefaultLocale() throws Exception {
    // The pages are registered on the class, before any model exists: a default and an "es" entry
    // for Introduction, and one entry under an unrecognised locale.
    BallAndHoop_Rem._addHtmlPageInfo("Introduction", LocaleItem.DEFAULT, "intro.html", null);
    BallAndHoop_Rem._addHtmlPageInfo("Introduction", "es", "intro_es.html", "top");
    BallAndHoop_Rem._addHtmlPageInfo("Unknown", "xx_YY", "unknown.html", null);
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertSame(es, BallAndHoop_Rem._getHtmlPageClassInfo("Introduction", es).getLocaleItem());
    // en_US has no entry of its own, so the instance lookup is expected to give the default-locale
    // page.
    assertTrue(start()._getHtmlPageInfo("Introduction", LocaleItem.getLocaleItem("en_US")).getLocaleItem().isDefaultItem());
    assertNull("a page under an unknown locale is dropped", model._getHtmlPageInfo("Unknown", es));
    assertNull(model._getHtmlPageInfo("Missing", es));
  }

  @Test
  public void disabledPagesDoNotRun() throws Exception {
    start();
    model._setPageEnabled("Evolution", false);
    // The test expects sel to stay at 3, the Init value, because the Evolution page that would act
    // on acc is disabled. The 300 ms pause gives the simulation thread time to take some steps.
    model.acc = "hoop";
    Thread.sleep(300);
    assertEquals("the evolution page did not run", 3, model.sel);
    // The warning for a misspelt page name goes to System.out, so stdout is captured here. It is
    // restored in finally, so a failure cannot leave later tests without stdout.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Evolutions", true);
    } finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: Evolutions", printed.toString().trim());
    Thread.sleep(300);
    // sel is still 3, so the misspelt name switched on nothing.
    assertEquals(3, model.sel);
    model._setPageEnabled("Evolution", true);
    waitFor("the evolution page", () -> model.sel == 1);
  }
}
