/*
 * Connects an EJS simulation to a ball-and-hoop model and its view, applies fixed English
 * captions, titles, sizes and number formats to named view elements, and can open a Moodle
 * connection when an applet supplies the right parameters. The constructor links model, simulation
 * and view to each other before any reset, so reset and the description panel run against a fully
 * connected set. setViewLocale pushes per-element properties and then hands over to the base
 * locale handling. The single window is called "Frame", and that name is shared by the window
 * list, the main window and the applet capture call.
 */
package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class BallAndHoop_RemSimulation extends Simulation {
	/**
	 * Kept with its concrete type so setViewLocale can look elements up by name; it is set only in
	 * the constructor.
	 */
	private BallAndHoop_RemView mMainView;

	public BallAndHoop_RemSimulation(final BallAndHoop_Rem rem, final String _name, final Frame aFrame, final URL _codeBase, final boolean autoplayFirst) {
		videoUtil = new VideoUtil();
		// Reading a system property can throw a SecurityException under a restricted applet, and
		// the catch treats that case as not running under EJS.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch(Exception exc) { setUnderEjs(false); }
		setCodebase(_codeBase);
		setModel(rem);
		// The model gets its back-reference before the view is built, and the view constructor is
		// given this simulation.
		rem._simulation = this;
		mMainView = rem._view = new BallAndHoop_RemView(this,_name,aFrame);
		setView(rem._view);
		// Captures the same "Frame" name that getWindowsList and getMainWindow report.
		if (rem._isApplet()) 
			rem._getApplet().captureWindow(rem,"Frame");
		setFPS(25);
		// The number of model steps per redraw comes from the model, while the frame rate stays
		// fixed at 25.
		setStepsPerDisplay(rem._getPreferredStepsPerDisplay());
		// Both branches end with autoplay off and one reset done. With autoplayFirst true,
		// autoplay is turned off before reset runs; otherwise reset runs under the earlier
		// autoplay setting, which is then turned off.
		if(autoplayFirst) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
		recreateDescriptionPanel();
		// An applet "locale" parameter wins; without one, the current locale item is applied again
		// so setViewLocale still runs.
		if(rem._getApplet() != null && rem._getApplet().getParameter("locale") != null)
			setLocaleItem(LocaleItem.getLocaleItem(rem._getApplet().getParameter("locale")), false);
		else
			setLocaleItem(this.getLocaleItem(), false);
	}

	@Override
	public List<String> getWindowsList() {
		// A new list is built on each call, so a caller can change it without affecting later
		// calls.
		List<String> _windowsList = new ArrayList<String>();
		_windowsList.add("Frame");
		return _windowsList;
	}

	@Override
	public String getMainWindow() { return "Frame"; }

	@Override
	protected void setViewLocale() {
		// The size is given as a "width,height" pair in one string.
		mMainView.getConfigurableElement("Frame").setProperty("title",          "Ball and Hoop").setProperty("size",  "839,611");
		mMainView.getConfigurableElement("leftPanel");
		mMainView.getConfigurableElement("Drawing_Panel");
		mMainView.getConfigurableElement("Figure");
		mMainView.getConfigurableElement("DrawingPanel");
		mMainView.getConfigurableElement("Imagen");
		mMainView.getConfigurableElement("Draw_size").setProperty("size",  "20,300");
		mMainView.getConfigurableElement("Param");
		mMainView.getConfigurableElement("Frec");
		mMainView.getConfigurableElement("Frecc");
		mMainView.getConfigurableElement("etiqueta").setProperty("text",  "Frec(Hz) = ");
		mMainView.getConfigurableElement("Freccc");
		mMainView.getConfigurableElement("frec");
		mMainView.getConfigurableElement("Hoop_Ref");
		mMainView.getConfigurableElement("Thetta");
		mMainView.getConfigurableElement("Theta").setProperty("text",  "Theta(º) = ");
		// The "000" pattern pads to three integer digits, so an angle of 45.6 is shown as 046.
		mMainView.getConfigurableElement("value").setProperty("format", "000");
		mMainView.getConfigurableElement("HRef");
		mMainView.getConfigurableElement("Ball_Ref");
		mMainView.getConfigurableElement("Balll_Ref");
		mMainView.getConfigurableElement("BallRef").setProperty("text",  "Chi(º) = ");
		mMainView.getConfigurableElement("angleRefB").setProperty("format", "000");
		mMainView.getConfigurableElement("Ball_Refr");
		mMainView.getConfigurableElement("Tau_");
		mMainView.getConfigurableElement("_Tau");
		mMainView.getConfigurableElement("etiqueta2").setProperty("text",  "Tau(V) = ");
		mMainView.getConfigurableElement("Freccc2");
		mMainView.getConfigurableElement("_Tau_");
		mMainView.getConfigurableElement("Zeros_Hoop_Ball");
		mMainView.getConfigurableElement("Connect");
		mMainView.getConfigurableElement("Init").setProperty("text",  "Init");
		mMainView.getConfigurableElement("Zeros").setProperty("text",  "Zeros");
		mMainView.getConfigurableElement("Hoop_").setProperty("text",  "Hoop");
		mMainView.getConfigurableElement("Manual").setProperty("text",  "Man");
		mMainView.getConfigurableElement("Buttons_Parameters");
		// The tab titles are comma-separated and match the tabs in order: the first tab gets "Draw
		// Properties", the second "Hoop Angle".
		mMainView.getConfigurableElement("panelConSeparadores").setProperty("tabTitles",  "Draw Properties, Hoop Angle");
		mMainView.getConfigurableElement("Draw_Properties");
		// The literal text before the digit pattern is shown as a prefix, so 1.234 is shown as
		// "Tau= 1.23".
		mMainView.getConfigurableElement("Tau2").setProperty("format", "Tau= 0.00");
		mMainView.getConfigurableElement("Hoop_Angle");
		mMainView.getConfigurableElement("Kp_VH").setProperty("format", "Kp = 0.0000");
		mMainView.getConfigurableElement("Tii_VH");
		mMainView.getConfigurableElement("Ti_VH").setProperty("format", "Ti = 0.0000");
		mMainView.getConfigurableElement("Td_VH").setProperty("format", "Td = 0.0000");
		mMainView.getConfigurableElement("amp").setProperty("format", "Amplitude= 0.00");
		mMainView.getConfigurableElement("Connections");
		mMainView.getConfigurableElement("Lab_Remote_or_Virtual");
		mMainView.getConfigurableElement("Lab_Status").setProperty("text",  "Lab Status:  ");
		mMainView.getConfigurableElement("Simulation_or_Remote").setProperty("text",  "Remote");
		mMainView.getConfigurableElement("buffer").setProperty("format", "buffer = 0");
		mMainView.getConfigurableElement("Connection");
		mMainView.getConfigurableElement("Connected").setProperty("text",  " Connected: ");
		mMainView.getConfigurableElement("Yes_or_No");
		mMainView.getConfigurableElement("rightPanel");
		mMainView.getConfigurableElement("Plots");
		mMainView.getConfigurableElement("panel2");
		mMainView.getConfigurableElement("Plotting_Hoop_Angle").setProperty("title",  "Hoop Angle");
		mMainView.getConfigurableElement("AngleH_r");
		mMainView.getConfigurableElement("Ref_r");
		mMainView.getConfigurableElement("panel3");
		mMainView.getConfigurableElement("Plotting_Chi").setProperty("title",  "Ball Angle Deviation");
		mMainView.getConfigurableElement("chi_r");
		mMainView.getConfigurableElement("plottingPanel").setProperty("title",  "Ball Position");
		mMainView.getConfigurableElement("y");
		mMainView.getConfigurableElement("panel");
		mMainView.getConfigurableElement("Plotting_Control_Signal").setProperty("title",  "Control Signal");
		mMainView.getConfigurableElement("Tau_r");
		mMainView.getConfigurableElement("buttonsPanel");
		mMainView.getConfigurableElement("panel4");
		mMainView.getConfigurableElement("aFieldLabel").setProperty("text",  " K=");
		// Calls chain because setProperty returns the element, so format and size are set on the
		// same field.
		mMainView.getConfigurableElement("K_Value").setProperty("format", "0.000").setProperty("size", "100,10");
		mMainView.getConfigurableElement("deslizador");
		mMainView.getConfigurableElement("Graph_Select");
		mMainView.getConfigurableElement("hoop_angle").setProperty("text",  "Hoop");
		mMainView.getConfigurableElement("slosh_angle").setProperty("text",  "Slosh");
		mMainView.getConfigurableElement("control_signal").setProperty("text",  "Tau");
		// Called last so the base locale handling runs after every property above has been
		// applied.
		super.setViewLocale();
	}
	
	@Override
	public LauncherApplet initMoodle() {
		// When the base call yields no applet, null is passed straight back and no connection is
		// attempted.
		LauncherApplet applet = super.initMoodle();
		if(applet == null)
			return null;
		// All six parameters must be present. If any is missing, the moodle field is left
		// unchanged and the applet is still returned.
		if(applet.getParameter("moodle_upload_file") != null && applet.getParameter("ejsapp_id") != null
				&& applet.getParameter("user_id") != null && applet.getParameter("context_id") != null
				&& applet.getParameter("language") != null && applet.getParameter("username") != null) {
			moodle = new MoodleConnection(applet, this);
		}
		return applet;
	}
}
