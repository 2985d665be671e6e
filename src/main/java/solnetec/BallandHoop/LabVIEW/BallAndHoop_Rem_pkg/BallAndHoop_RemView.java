/*
 * Builds the Swing user interface for the BallAndHoop_Rem model and keeps it in step with that
 * model's public fields. The constructor resets the model and builds the element tree on the Swing
 * event thread, through createControl and then createControl50. It then registers one listener
 * name per model variable. Data moves both ways: read(String) copies one named value from the view
 * into the model, and propagateValues pushes every unblocked model value out to the view. A
 * boolean flag for each variable decides which values propagateValues may overwrite; blockVariable
 * clears a flag, and read(String) or reset sets it again.
 */
package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * An EjsControl that sets up the visualization for Model BallAndHoop_Rem.
 */
@SuppressWarnings("serial")
class BallAndHoop_RemView extends EjsControl implements View {
	/**
	 * Simulation passed to the constructor. propagateValues asks it for its playing and paused
	 * state on every call.
	 */
	private BallAndHoop_RemSimulation  _simulation;
	/**
	 * Model whose public fields read(String) writes and propagateValues reads. The constructor
	 * also points the model's _view field back at this object.
	 */
	private BallAndHoop_Rem  _model;

	/**
	 * References to the Swing and drawing objects built in createControl and createControl50. Each
	 * is cast from the getObject result of the element with the same name, and stays null until
	 * that element has been added.
	 */
	public Component Frame;
	public JPanel leftPanel;
	public JPanel Drawing_Panel;
	public JPanel Figure;
	public DrawingPanel2D DrawingPanel;
	public ElementImage Imagen;
	public JSliderDouble Draw_size;
	public JPanel Param;
	public JPanel Frec;
	public JPanel Frecc;
	public JLabel etiqueta;
	public JTextField Freccc;
	public JSliderDouble frec;
	public JPanel Hoop_Ref;
	public JPanel Thetta;
	public JLabel Theta;
	public JTextField value;
	public JSliderDouble HRef;
	public JPanel Ball_Ref;
	public JPanel Balll_Ref;
	public JLabel BallRef;
	public JTextField angleRefB;
	public JSliderDouble Ball_Refr;
	public JPanel Tau_;
	public JPanel _Tau;
	public JLabel etiqueta2;
	public JTextField Freccc2;
	public JSliderDouble _Tau_;
	public JPanel Zeros_Hoop_Ball;
	public JButton Connect;
	public JRadioButton Init;
	public JRadioButton Zeros;
	public JRadioButton Hoop_;
	public JRadioButton Manual;
	public JPanel Buttons_Parameters;
	public JTabbedPane panelConSeparadores;
	public JPanel Draw_Properties;
	public JSliderDouble Tau2;
	public JPanel Hoop_Angle;
	public JSliderDouble Kp_VH;
	public JPanel Tii_VH;
	public JSliderDouble Ti_VH;
	public JSliderDouble Td_VH;
	public JSliderDouble amp;
	public JPanel Connections;
	public JPanel Lab_Remote_or_Virtual;
	public JLabel Lab_Status;
	public JLabel Simulation_or_Remote;
	public JProgressBarDouble buffer;
	public JPanel Connection;
	public JLabel Connected;
	public JLabel Yes_or_No;
	public JPanel rightPanel;
	public JPanel Plots;
	public JPanel panel2;
	public PlottingPanel2D Plotting_Hoop_Angle;
	public InteractiveTrace AngleH_r;
	public InteractiveTrace Ref_r;
	public JPanel panel3;
	public PlottingPanel2D Plotting_Chi;
	public InteractiveTrace chi_r;
	public PlottingPanel2D plottingPanel;
	public InteractiveTrace y;
	public JPanel panel;
	public PlottingPanel2D Plotting_Control_Signal;
	public InteractiveTrace Tau_r;
	public JPanel buttonsPanel;
	public JPanel panel4;
	public JLabel aFieldLabel;
	public JTextField K_Value;
	public JSliderDouble deslizador;
	public JPanel Graph_Select;
	public JCheckBox hoop_angle;
	public JCheckBox slosh_angle;
	public JCheckBox control_signal;

	/**
	 * One flag per variable, all starting true. While a flag is false, propagateValues leaves that
	 * view value alone. Adding a variable means editing six places by hand: this flag, its
	 * addListener call, and its lines in read(String), propagateValues, blockVariable and reset,
	 * all keyed by the same string.
	 */
	private boolean __angleRefH_r_canBeChanged__ = true;
	private boolean __play_test_canBeChanged__ = true;
	private boolean __conn_text_canBeChanged__ = true;
	private boolean __booleancon_canBeChanged__ = true;
	private boolean __booleanind_canBeChanged__ = true;
	private boolean __isRunning_canBeChanged__ = true;
	private boolean __buffer_canBeChanged__ = true;
	private boolean __bufferCB_canBeChanged__ = true;
	private boolean __bufferImage_canBeChanged__ = true;
	private boolean __exchangedVariables1_canBeChanged__ = true;
	private boolean __chi_r_canBeChanged__ = true;
	private boolean __AngleH_r_canBeChanged__ = true;
	private boolean __Tau_r_canBeChanged__ = true;
	private boolean __y_r_canBeChanged__ = true;
	private boolean __Td_VH_canBeChanged__ = true;
	private boolean __Ti_VH_canBeChanged__ = true;
	private boolean __Kp_VH_canBeChanged__ = true;
	private boolean __constantTau_canBeChanged__ = true;
	private boolean __angleRefH_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __acc_canBeChanged__ = true;
	private boolean __K_canBeChanged__ = true;
	private boolean __connected_canBeChanged__ = true;
	private boolean __conbutton_canBeChanged__ = true;
	private boolean __PI_canBeChanged__ = true;
	private boolean __ejsTime_canBeChanged__ = true;
	private boolean __Ts_canBeChanged__ = true;
	private boolean __stringURL_canBeChanged__ = true;
	private boolean __cam_canBeChanged__ = true;
	private boolean __isMJPEG_canBeChanged__ = true;
	private boolean __delay_canBeChanged__ = true;
	private boolean __videocam_canBeChanged__ = true;
	private boolean __fps_canBeChanged__ = true;
	private boolean __limsuptheta_canBeChanged__ = true;
	private boolean __liminftheta_canBeChanged__ = true;
	private boolean __liminfchi_canBeChanged__ = true;
	private boolean __limsupchi_canBeChanged__ = true;
	private boolean __MaxR_canBeChanged__ = true;
	private boolean __dist_canBeChanged__ = true;
	private boolean __distmax_canBeChanged__ = true;
	private boolean __f_canBeChanged__ = true;
	private boolean __fmin_canBeChanged__ = true;
	private boolean __fmax_canBeChanged__ = true;
	private boolean __fini_canBeChanged__ = true;
	private boolean __visible_hoop_canBeChanged__ = true;
	private boolean __Kc_canBeChanged__ = true;
	private boolean __Kv_canBeChanged__ = true;
	private boolean __v_zeros_canBeChanged__ = true;
	private boolean __v_linear_canBeChanged__ = true;
	private boolean __v_nolinear_canBeChanged__ = true;
	private boolean __v_ball_canBeChanged__ = true;
	private boolean __v_hoop_canBeChanged__ = true;
	private boolean __v_manual_canBeChanged__ = true;
	private boolean __v_init_canBeChanged__ = true;
	private boolean __v_tau_canBeChanged__ = true;
	private boolean __v_y_canBeChanged__ = true;
	private boolean __angH_canBeChanged__ = true;
	private boolean __angB_canBeChanged__ = true;
	private boolean __sel_canBeChanged__ = true;
	private boolean __amp_canBeChanged__ = true;
	private boolean __ks_canBeChanged__ = true;
	private boolean __kxx_canBeChanged__ = true;
	private boolean __KG_canBeChanged__ = true;
	private boolean __K_Max_canBeChanged__ = true;
	private boolean __Ked_canBeChanged__ = true;

	// --------------------------
	// Constructor
	// --------------------------

	public BallAndHoop_RemView(BallAndHoop_RemSimulation _simulationArg, String _vname, Frame _frame) {
		// The superclass receives the simulation, the view name and the parent frame before the
		// local references are set. The model's _view field is then set to this view, which gives
		// the model a reference back to it.
		super(_simulationArg,_vname,_frame);
		_simulation = _simulationArg;
		_model = (BallAndHoop_Rem) _simulationArg.getModel();
		_model._view = this;
		// Registers the two objects under the names _simulation and _model. Action strings used
		// below, such as _model._method_for_Connect_action(), begin with one of these names.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// --- Initialize control
		_model._resetModel();
		initialize();
		// Switched off for the whole build and turned back on only after the second update.
		// Everything done while elements are still missing runs with this setting false.
		setUpdateSimulation(false);
		try {
			// The codebase comes from the jnlp.codebase system property. When that property is
			// unset, getProperty returns null and the URL constructor throws. The empty catch
			// swallows this and any other failure, so construction goes on with no user codebase
			// set.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { }
		// --- Build the control
		update();
		// Swing components are created on the event dispatch thread. When the constructor is
		// already on that thread, createControl is called directly, because invokeAndWait called
		// from that thread throws an Error.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				// invokeAndWait blocks the calling thread until createControl has finished on the
				// event thread. In the normal case, addElementsMenuEntries and the second update
				// below therefore see the complete element tree.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException exc) {
				// If createControl throws, its exception arrives wrapped here. The trace is
				// printed and construction continues with whatever elements were added before the
				// failure.
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				// An interrupt while waiting also only prints the trace. The queued createControl
				// may then still be pending or running when the lines below execute.
				exc.printStackTrace();
			}
		}
		// Runs after the build step, so menu entries are added for the elements that exist at this
		// point.
		addElementsMenuEntries();
		// Initial propagation of values
		update();
		// Re-enabled only after the second update has pushed initial values into the freshly built
		// elements.
		setUpdateSimulation(true);

		// === start listening to changes ===
		addListener("angleRefH_r");
		// Listener names follow the same order as the flag fields. Each matches a branch in
		// read(String), propagateValues and blockVariable, and a line in reset.
		addListener("play_test");
		addListener("conn_text");
		addListener("booleancon");
		addListener("booleanind");
		addListener("isRunning");
		addListener("buffer");
		addListener("bufferCB");
		addListener("bufferImage");
		addListener("exchangedVariables1");
		addListener("chi_r");
		addListener("AngleH_r");
		addListener("Tau_r");
		addListener("y_r");
		addListener("Td_VH");
		addListener("Ti_VH");
		addListener("Kp_VH");
		addListener("constantTau");
		addListener("angleRefH");
		addListener("t");
		addListener("dt");
		addListener("acc");
		addListener("K");
		addListener("connected");
		addListener("conbutton");
		addListener("PI");
		addListener("ejsTime");
		addListener("Ts");
		addListener("stringURL");
		addListener("cam");
		addListener("isMJPEG");
		addListener("delay");
		addListener("videocam");
		addListener("fps");
		addListener("limsuptheta");
		addListener("liminftheta");
		addListener("liminfchi");
		addListener("limsupchi");
		addListener("MaxR");
		addListener("dist");
		addListener("distmax");
		addListener("f");
		addListener("fmin");
		addListener("fmax");
		addListener("fini");
		addListener("visible_hoop");
		addListener("Kc");
		addListener("Kv");
		addListener("v_zeros");
		addListener("v_linear");
		addListener("v_nolinear");
		addListener("v_ball");
		addListener("v_hoop");
		addListener("v_manual");
		addListener("v_init");
		addListener("v_tau");
		addListener("v_y");
		addListener("angH");
		addListener("angB");
		addListener("sel");
		addListener("amp");
		addListener("ks");
		addListener("kxx");
		addListener("KG");
		addListener("K_Max");
		addListener("Ked");
	}

	/**
	 * The no-argument form does nothing. Model fields change from the view only through
	 * read(String), one named variable at a time.
	 */
	public void read() {
	}

	/**
	 * Accepts new values into the model variables after view changes
	 */
	public void read(String _name) {
		// Each branch is a separate if rather than an else-if, so every call compares the name
		// against every variable. Because the names all differ, at most one branch runs. An
		// unknown name matches nothing and changes neither model nor flags. So does null, since
		// equals on a string literal returns false for null.
		if ("angleRefH_r".equals(_name)) {
			// Each branch copies the view value into the model field of the same name, then sets
			// that variable's flag back to true. This undoes any earlier blockVariable, so
			// propagateValues pushes the field again.
			_model.angleRefH_r = getDouble("angleRefH_r");
			__angleRefH_r_canBeChanged__ = true;
		}

		if ("play_test".equals(_name)) {
			// Text variables use getString: play_test, conn_text, exchangedVariables1, acc,
			// conbutton, stringURL and cam.
			_model.play_test = getString("play_test");
			__play_test_canBeChanged__ = true;
		}

		if ("conn_text".equals(_name)) {
			_model.conn_text = getString("conn_text");
			__conn_text_canBeChanged__ = true;
		}

		if ("booleancon".equals(_name)) {
			// Boolean variables use getBoolean, among them connected, which several elements below
			// use for their visible property.
			_model.booleancon = getBoolean("booleancon");
			__booleancon_canBeChanged__ = true;
		}

		if ("booleanind".equals(_name)) {
			_model.booleanind = getBoolean("booleanind");
			__booleanind_canBeChanged__ = true;
		}

		if ("isRunning".equals(_name)) {
			_model.isRunning = getBoolean("isRunning");
			__isRunning_canBeChanged__ = true;
		}

		if ("buffer".equals(_name)) {
			// getInt serves buffer here and also bufferCB, bufferImage, delay, sel, ks and kxx.
			// videocam uses getObject, KG has its own array copy, and every other variable uses
			// getDouble.
			_model.buffer = getInt("buffer");
			__buffer_canBeChanged__ = true;
		}

		if ("bufferCB".equals(_name)) {
			_model.bufferCB = getInt("bufferCB");
			__bufferCB_canBeChanged__ = true;
		}

		if ("bufferImage".equals(_name)) {
			_model.bufferImage = getInt("bufferImage");
			__bufferImage_canBeChanged__ = true;
		}

		if ("exchangedVariables1".equals(_name)) {
			_model.exchangedVariables1 = getString("exchangedVariables1");
			__exchangedVariables1_canBeChanged__ = true;
		}

		if ("chi_r".equals(_name)) {
			_model.chi_r = getDouble("chi_r");
			__chi_r_canBeChanged__ = true;
		}

		if ("AngleH_r".equals(_name)) {
			_model.AngleH_r = getDouble("AngleH_r");
			__AngleH_r_canBeChanged__ = true;
		}

		if ("Tau_r".equals(_name)) {
			_model.Tau_r = getDouble("Tau_r");
			__Tau_r_canBeChanged__ = true;
		}

		if ("y_r".equals(_name)) {
			_model.y_r = getDouble("y_r");
			__y_r_canBeChanged__ = true;
		}

		if ("Td_VH".equals(_name)) {
			_model.Td_VH = getDouble("Td_VH");
			__Td_VH_canBeChanged__ = true;
		}

		if ("Ti_VH".equals(_name)) {
			_model.Ti_VH = getDouble("Ti_VH");
			__Ti_VH_canBeChanged__ = true;
		}

		if ("Kp_VH".equals(_name)) {
			_model.Kp_VH = getDouble("Kp_VH");
			__Kp_VH_canBeChanged__ = true;
		}

		if ("constantTau".equals(_name)) {
			_model.constantTau = getDouble("constantTau");
			__constantTau_canBeChanged__ = true;
		}

		if ("angleRefH".equals(_name)) {
			_model.angleRefH = getDouble("angleRefH");
			__angleRefH_canBeChanged__ = true;
		}

		if ("t".equals(_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}

		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}

		if ("acc".equals(_name)) {
			_model.acc = getString("acc");
			__acc_canBeChanged__ = true;
		}

		if ("K".equals(_name)) {
			_model.K = getDouble("K");
			__K_canBeChanged__ = true;
		}

		if ("connected".equals(_name)) {
			// connected drives the visibility of the image and of three traces. A value read here
			// shows or hides them on the next propagation.
			_model.connected = getBoolean("connected");
			__connected_canBeChanged__ = true;
		}

		if ("conbutton".equals(_name)) {
			_model.conbutton = getString("conbutton");
			__conbutton_canBeChanged__ = true;
		}

		if ("PI".equals(_name)) {
			_model.PI = getDouble("PI");
			__PI_canBeChanged__ = true;
		}

		if ("ejsTime".equals(_name)) {
			_model.ejsTime = getDouble("ejsTime");
			__ejsTime_canBeChanged__ = true;
		}

		if ("Ts".equals(_name)) {
			_model.Ts = getDouble("Ts");
			__Ts_canBeChanged__ = true;
		}

		if ("stringURL".equals(_name)) {
			_model.stringURL = getString("stringURL");
			__stringURL_canBeChanged__ = true;
		}

		if ("cam".equals(_name)) {
			_model.cam = getString("cam");
			__cam_canBeChanged__ = true;
		}

		if ("isMJPEG".equals(_name)) {
			_model.isMJPEG = getBoolean("isMJPEG");
			__isMJPEG_canBeChanged__ = true;
		}

		if ("delay".equals(_name)) {
			_model.delay = getInt("delay");
			__delay_canBeChanged__ = true;
		}

		if ("videocam".equals(_name)) {
			// videocam is the only variable read through getObject and assigned as it comes, with
			// no conversion.
			_model.videocam = getObject("videocam");
			__videocam_canBeChanged__ = true;
		}

		if ("fps".equals(_name)) {
			_model.fps = getDouble("fps");
			__fps_canBeChanged__ = true;
		}

		if ("limsuptheta".equals(_name)) {
			_model.limsuptheta = getDouble("limsuptheta");
			__limsuptheta_canBeChanged__ = true;
		}

		if ("liminftheta".equals(_name)) {
			_model.liminftheta = getDouble("liminftheta");
			__liminftheta_canBeChanged__ = true;
		}

		if ("liminfchi".equals(_name)) {
			_model.liminfchi = getDouble("liminfchi");
			__liminfchi_canBeChanged__ = true;
		}

		if ("limsupchi".equals(_name)) {
			_model.limsupchi = getDouble("limsupchi");
			__limsupchi_canBeChanged__ = true;
		}

		if ("MaxR".equals(_name)) {
			_model.MaxR = getDouble("MaxR");
			__MaxR_canBeChanged__ = true;
		}

		if ("dist".equals(_name)) {
			_model.dist = getDouble("dist");
			__dist_canBeChanged__ = true;
		}

		if ("distmax".equals(_name)) {
			_model.distmax = getDouble("distmax");
			__distmax_canBeChanged__ = true;
		}

		if ("f".equals(_name)) {
			_model.f = getDouble("f");
			__f_canBeChanged__ = true;
		}

		if ("fmin".equals(_name)) {
			_model.fmin = getDouble("fmin");
			__fmin_canBeChanged__ = true;
		}

		if ("fmax".equals(_name)) {
			_model.fmax = getDouble("fmax");
			__fmax_canBeChanged__ = true;
		}

		if ("fini".equals(_name)) {
			_model.fini = getDouble("fini");
			__fini_canBeChanged__ = true;
		}

		if ("visible_hoop".equals(_name)) {
			_model.visible_hoop = getBoolean("visible_hoop");
			__visible_hoop_canBeChanged__ = true;
		}

		if ("Kc".equals(_name)) {
			_model.Kc = getDouble("Kc");
			__Kc_canBeChanged__ = true;
		}

		if ("Kv".equals(_name)) {
			_model.Kv = getDouble("Kv");
			__Kv_canBeChanged__ = true;
		}

		if ("v_zeros".equals(_name)) {
			_model.v_zeros = getBoolean("v_zeros");
			__v_zeros_canBeChanged__ = true;
		}

		if ("v_linear".equals(_name)) {
			_model.v_linear = getBoolean("v_linear");
			__v_linear_canBeChanged__ = true;
		}

		if ("v_nolinear".equals(_name)) {
			_model.v_nolinear = getBoolean("v_nolinear");
			__v_nolinear_canBeChanged__ = true;
		}

		if ("v_ball".equals(_name)) {
			_model.v_ball = getBoolean("v_ball");
			__v_ball_canBeChanged__ = true;
		}

		if ("v_hoop".equals(_name)) {
			_model.v_hoop = getBoolean("v_hoop");
			__v_hoop_canBeChanged__ = true;
		}

		if ("v_manual".equals(_name)) {
			_model.v_manual = getBoolean("v_manual");
			__v_manual_canBeChanged__ = true;
		}

		if ("v_init".equals(_name)) {
			_model.v_init = getBoolean("v_init");
			__v_init_canBeChanged__ = true;
		}

		if ("v_tau".equals(_name)) {
			_model.v_tau = getBoolean("v_tau");
			__v_tau_canBeChanged__ = true;
		}

		if ("v_y".equals(_name)) {
			_model.v_y = getBoolean("v_y");
			__v_y_canBeChanged__ = true;
		}

		if ("angH".equals(_name)) {
			_model.angH = getDouble("angH");
			__angH_canBeChanged__ = true;
		}

		if ("angB".equals(_name)) {
			_model.angB = getDouble("angB");
			__angB_canBeChanged__ = true;
		}

		if ("sel".equals(_name)) {
			// sel is read as an int like buffer. No element in createControl binds to it, so it
			// only moves through read and propagateValues.
			_model.sel = getInt("sel");
			__sel_canBeChanged__ = true;
		}

		if ("amp".equals(_name)) {
			_model.amp = getDouble("amp");
			__amp_canBeChanged__ = true;
		}

		if ("ks".equals(_name)) {
			_model.ks = getInt("ks");
			__ks_canBeChanged__ = true;
		}

		if ("kxx".equals(_name)) {
			_model.kxx = getInt("kxx");
			__kxx_canBeChanged__ = true;
		}

		if ("KG".equals(_name)){
			// KG is the only array variable. The value is cast to double[][] and copied element by
			// element into the model's existing array, instead of replacing it, so the model keeps
			// the same array object. A value of another type makes the cast throw.
			double[][] array=(double[][]) getValue("KG").getObject();
			// Rows and columns are clipped to the smaller size. For a 3x4 incoming array and a 2x5
			// model array, row becomes 2 and each row copies 4 values, so 8 entries change. Model
			// column 4 and the third incoming row are left alone.
			int row=array.length;
			if(row>_model.KG.length) row=_model.KG.length;
			for(int r = 0; r < row; r++) {
				// The column count is taken per row, so rows of different lengths are handled one
				// at a time. A null row in either array would throw here.
				int col=array[r].length;
				if(col>_model.KG[r].length) col=_model.KG[r].length;
				for(int c = 0;c < col; c++)
					_model.KG[r][c]=array[r][c];
			}
			// The flag is set only after the copy. If the cast or the copy throws, the flag keeps
			// its earlier value.
			__KG_canBeChanged__ = true;
		}

		// K_Max also serves as the maximum of the deslizador slider. Reading it here changes that
		// range on the next propagation.
		if ("K_Max".equals(_name)) {
			_model.K_Max = getDouble("K_Max");
			__K_Max_canBeChanged__ = true;
		}

		if ("Ked".equals(_name)) {
			_model.Ked = getDouble("Ked");
			__Ked_canBeChanged__ = true;
		}

	}

	/**
	 * Updates the view with new values from the model.
	 */
	public void propagateValues() {
		// Playing and paused state come from the simulation and are pushed on every call, with no
		// flag guarding them.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());

		// Each remaining value is pushed only while its flag is true. A variable blocked through
		// blockVariable keeps whatever value the view holds until read(String) or reset sets its
		// flag again.
		if(__angleRefH_r_canBeChanged__)
			setValue("angleRefH_r",_model.angleRefH_r);
		
		if(__play_test_canBeChanged__)
			setValue("play_test",_model.play_test);
		
		if(__conn_text_canBeChanged__)
			setValue("conn_text",_model.conn_text);
		
		if(__booleancon_canBeChanged__)
			setValue("booleancon",_model.booleancon);
		
		if(__booleanind_canBeChanged__)
			setValue("booleanind",_model.booleanind);
		
		if(__isRunning_canBeChanged__)
			setValue("isRunning",_model.isRunning);
		
		if(__buffer_canBeChanged__)
			setValue("buffer",_model.buffer);
		
		if(__bufferCB_canBeChanged__)
			setValue("bufferCB",_model.bufferCB);
		
		if(__bufferImage_canBeChanged__)
			setValue("bufferImage",_model.bufferImage);
		
		if(__exchangedVariables1_canBeChanged__)
			setValue("exchangedVariables1",_model.exchangedVariables1);
		
		if(__chi_r_canBeChanged__)
			setValue("chi_r",_model.chi_r);
		
		if(__AngleH_r_canBeChanged__)
			setValue("AngleH_r",_model.AngleH_r);
		
		if(__Tau_r_canBeChanged__)
			setValue("Tau_r",_model.Tau_r);
		
		if(__y_r_canBeChanged__)
			setValue("y_r",_model.y_r);
		
		if(__Td_VH_canBeChanged__)
			setValue("Td_VH",_model.Td_VH);
		
		if(__Ti_VH_canBeChanged__)
			setValue("Ti_VH",_model.Ti_VH);
		
		if(__Kp_VH_canBeChanged__)
			setValue("Kp_VH",_model.Kp_VH);
		
		if(__constantTau_canBeChanged__)
			setValue("constantTau",_model.constantTau);
		
		if(__angleRefH_canBeChanged__)
			setValue("angleRefH",_model.angleRefH);
		
		if(__t_canBeChanged__)
			setValue("t",_model.t);
		
		if(__dt_canBeChanged__)
			setValue("dt",_model.dt);
		
		if(__acc_canBeChanged__)
			setValue("acc",_model.acc);
		
		if(__K_canBeChanged__)
			setValue("K",_model.K);
		
		// Pushing connected also updates the visible property of every element bound to it:
		// Imagen, AngleH_r, chi_r and Tau_r.
		if(__connected_canBeChanged__)
			setValue("connected",_model.connected);
		
		if(__conbutton_canBeChanged__)
			setValue("conbutton",_model.conbutton);
		
		if(__PI_canBeChanged__)
			setValue("PI",_model.PI);
		
		if(__ejsTime_canBeChanged__)
			setValue("ejsTime",_model.ejsTime);
		
		if(__Ts_canBeChanged__)
			setValue("Ts",_model.Ts);
		
		if(__stringURL_canBeChanged__)
			setValue("stringURL",_model.stringURL);
		
		if(__cam_canBeChanged__)
			setValue("cam",_model.cam);
		
		if(__isMJPEG_canBeChanged__)
			setValue("isMJPEG",_model.isMJPEG);
		
		if(__delay_canBeChanged__)
			setValue("delay",_model.delay);
		
		if(__videocam_canBeChanged__)
			setValue("videocam",_model.videocam);
		
		if(__fps_canBeChanged__)
			setValue("fps",_model.fps);
		
		if(__limsuptheta_canBeChanged__)
			setValue("limsuptheta",_model.limsuptheta);
		
		if(__liminftheta_canBeChanged__)
			setValue("liminftheta",_model.liminftheta);
		
		if(__liminfchi_canBeChanged__)
			setValue("liminfchi",_model.liminfchi);
		
		if(__limsupchi_canBeChanged__)
			setValue("limsupchi",_model.limsupchi);
		
		// MaxR sets the maximum of both drawing axes and is also the variable of the Draw_size
		// slider.
		if(__MaxR_canBeChanged__)
			setValue("MaxR",_model.MaxR);
		
		if(__dist_canBeChanged__)
			setValue("dist",_model.dist);
		
		if(__distmax_canBeChanged__)
			setValue("distmax",_model.distmax);
		
		if(__f_canBeChanged__)
			setValue("f",_model.f);
		
		if(__fmin_canBeChanged__)
			setValue("fmin",_model.fmin);
		
		if(__fmax_canBeChanged__)
			setValue("fmax",_model.fmax);
		
		if(__fini_canBeChanged__)
			setValue("fini",_model.fini);
		
		if(__visible_hoop_canBeChanged__)
			setValue("visible_hoop",_model.visible_hoop);
		
		if(__Kc_canBeChanged__)
			setValue("Kc",_model.Kc);
		
		if(__Kv_canBeChanged__)
			setValue("Kv",_model.Kv);
		
		if(__v_zeros_canBeChanged__)
			setValue("v_zeros",_model.v_zeros);
		
		if(__v_linear_canBeChanged__)
			setValue("v_linear",_model.v_linear);
		
		if(__v_nolinear_canBeChanged__)
			setValue("v_nolinear",_model.v_nolinear);
		
		if(__v_ball_canBeChanged__)
			setValue("v_ball",_model.v_ball);
		
		if(__v_hoop_canBeChanged__)
			setValue("v_hoop",_model.v_hoop);
		
		if(__v_manual_canBeChanged__)
			setValue("v_manual",_model.v_manual);
		
		if(__v_init_canBeChanged__)
			setValue("v_init",_model.v_init);
		
		if(__v_tau_canBeChanged__)
			setValue("v_tau",_model.v_tau);
		
		if(__v_y_canBeChanged__)
			setValue("v_y",_model.v_y);
		
		if(__angH_canBeChanged__)
			setValue("angH",_model.angH);
		
		if(__angB_canBeChanged__)
			setValue("angB",_model.angB);
		
		if(__sel_canBeChanged__)
			setValue("sel",_model.sel);
		
		if(__amp_canBeChanged__)
			setValue("amp",_model.amp);
		
		if(__ks_canBeChanged__)
			setValue("ks",_model.ks);
		
		if(__kxx_canBeChanged__)
			setValue("kxx",_model.kxx);
		
		// Unlike read(String), which copies KG element by element, this hands the model's array
		// reference to a single setValue call.
		if(__KG_canBeChanged__)
			setValue("KG",_model.KG);
		
		// Pushing K_Max moves the upper end of the deslizador slider's range.
		if(__K_Max_canBeChanged__)
			setValue("K_Max",_model.K_Max);
		
		if(__Ked_canBeChanged__)
			setValue("Ked",_model.Ked);
		
	}

	/**
	 * Blocks any further update of a given variable
	 */
	public void blockVariable(String _name) {
		// Only clears a flag; the model field and the view value stay as they are. Names are
		// matched as in read(String), so an unknown or null name blocks nothing. Blocking lasts
		// until read(String) is called for the same name, or until reset.
		if ("angleRefH_r".equals(_name))
			__angleRefH_r_canBeChanged__ = false;

		if ("play_test".equals(_name))
			__play_test_canBeChanged__ = false;

		if ("conn_text".equals(_name))
			__conn_text_canBeChanged__ = false;

		if ("booleancon".equals(_name))
			__booleancon_canBeChanged__ = false;

		if ("booleanind".equals(_name))
			__booleanind_canBeChanged__ = false;

		if ("isRunning".equals(_name))
			__isRunning_canBeChanged__ = false;

		if ("buffer".equals(_name))
			__buffer_canBeChanged__ = false;

		if ("bufferCB".equals(_name))
			__bufferCB_canBeChanged__ = false;

		if ("bufferImage".equals(_name))
			__bufferImage_canBeChanged__ = false;

		if ("exchangedVariables1".equals(_name))
			__exchangedVariables1_canBeChanged__ = false;

		if ("chi_r".equals(_name))
			__chi_r_canBeChanged__ = false;

		if ("AngleH_r".equals(_name))
			__AngleH_r_canBeChanged__ = false;

		if ("Tau_r".equals(_name))
			__Tau_r_canBeChanged__ = false;

		if ("y_r".equals(_name))
			__y_r_canBeChanged__ = false;

		if ("Td_VH".equals(_name))
			__Td_VH_canBeChanged__ = false;

		if ("Ti_VH".equals(_name))
			__Ti_VH_canBeChanged__ = false;

		if ("Kp_VH".equals(_name))
			__Kp_VH_canBeChanged__ = false;

		if ("constantTau".equals(_name))
			__constantTau_canBeChanged__ = false;

		if ("angleRefH".equals(_name))
			__angleRefH_canBeChanged__ = false;

		if ("t".equals(_name))
			__t_canBeChanged__ = false;

		if ("dt".equals(_name))
			__dt_canBeChanged__ = false;

		if ("acc".equals(_name))
			__acc_canBeChanged__ = false;

		if ("K".equals(_name))
			__K_canBeChanged__ = false;

		if ("connected".equals(_name))
			__connected_canBeChanged__ = false;

		if ("conbutton".equals(_name))
			__conbutton_canBeChanged__ = false;

		if ("PI".equals(_name))
			__PI_canBeChanged__ = false;

		if ("ejsTime".equals(_name))
			__ejsTime_canBeChanged__ = false;

		if ("Ts".equals(_name))
			__Ts_canBeChanged__ = false;

		if ("stringURL".equals(_name))
			__stringURL_canBeChanged__ = false;

		if ("cam".equals(_name))
			__cam_canBeChanged__ = false;

		if ("isMJPEG".equals(_name))
			__isMJPEG_canBeChanged__ = false;

		if ("delay".equals(_name))
			__delay_canBeChanged__ = false;

		if ("videocam".equals(_name))
			__videocam_canBeChanged__ = false;

		if ("fps".equals(_name))
			__fps_canBeChanged__ = false;

		if ("limsuptheta".equals(_name))
			__limsuptheta_canBeChanged__ = false;

		if ("liminftheta".equals(_name))
			__liminftheta_canBeChanged__ = false;

		if ("liminfchi".equals(_name))
			__liminfchi_canBeChanged__ = false;

		if ("limsupchi".equals(_name))
			__limsupchi_canBeChanged__ = false;

		if ("MaxR".equals(_name))
			__MaxR_canBeChanged__ = false;

		if ("dist".equals(_name))
			__dist_canBeChanged__ = false;

		if ("distmax".equals(_name))
			__distmax_canBeChanged__ = false;

		if ("f".equals(_name))
			__f_canBeChanged__ = false;

		if ("fmin".equals(_name))
			__fmin_canBeChanged__ = false;

		if ("fmax".equals(_name))
			__fmax_canBeChanged__ = false;

		if ("fini".equals(_name))
			__fini_canBeChanged__ = false;

		if ("visible_hoop".equals(_name))
			__visible_hoop_canBeChanged__ = false;

		if ("Kc".equals(_name))
			__Kc_canBeChanged__ = false;

		if ("Kv".equals(_name))
			__Kv_canBeChanged__ = false;

		if ("v_zeros".equals(_name))
			__v_zeros_canBeChanged__ = false;

		if ("v_linear".equals(_name))
			__v_linear_canBeChanged__ = false;

		if ("v_nolinear".equals(_name))
			__v_nolinear_canBeChanged__ = false;

		if ("v_ball".equals(_name))
			__v_ball_canBeChanged__ = false;

		if ("v_hoop".equals(_name))
			__v_hoop_canBeChanged__ = false;

		if ("v_manual".equals(_name))
			__v_manual_canBeChanged__ = false;

		if ("v_init".equals(_name))
			__v_init_canBeChanged__ = false;

		if ("v_tau".equals(_name))
			__v_tau_canBeChanged__ = false;

		if ("v_y".equals(_name))
			__v_y_canBeChanged__ = false;

		if ("angH".equals(_name))
			__angH_canBeChanged__ = false;

		if ("angB".equals(_name))
			__angB_canBeChanged__ = false;

		if ("sel".equals(_name))
			__sel_canBeChanged__ = false;

		if ("amp".equals(_name))
			__amp_canBeChanged__ = false;

		if ("ks".equals(_name))
			__ks_canBeChanged__ = false;

		if ("kxx".equals(_name))
			__kxx_canBeChanged__ = false;

		// Blocking KG stops propagateValues from passing the array. read(String) can still copy
		// new values into the model's array.
		if ("KG".equals(_name))
			__KG_canBeChanged__ = false;

		if ("K_Max".equals(_name))
			__K_Max_canBeChanged__ = false;

		if ("Ked".equals(_name))
			__Ked_canBeChanged__ = false;

	}

	/**
	 * Creates the visualization.
	 */
	private void createControl() {
		// An element named _TOP_SECRET_ is added first as a hidden 100x100 ControlFrame with no
		// parent. It is the only element without the _ejs_SecondAction_ property, is not stored in
		// a field, and is not touched by reset.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main window, 839x611 at 160,35. Every later element reaches it through a chain of
		// parent names, and each gets the same _ejs_SecondAction_ value. Closing calls the model's
		// onClosing method, with exit set to true.
		Frame = (Component) addElement(new ControlFrame(),"Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("waitForReset","true")
			.setProperty("title","Ball and Hoop")
			.setProperty("layout","BORDER:0,0")
			.setProperty("visible","true")
			.setProperty("onClosing","_model._method_for_Frame_onClosing()")
			.setProperty("location","160,35")
			.setProperty("size","839,611")
			.getObject();
		// The left side holds the drawing in its center, through Drawing_Panel. Below that sits
		// Buttons_Parameters, with the tabbed parameter panel and the connection status row.
		leftPanel = (JPanel) addElement(new ControlPanel(),"leftPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Frame")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		// Drawing_Panel puts Figure in its center and the strip with the connect and radio buttons
		// to the south.
		Drawing_Panel = (JPanel) addElement(new ControlPanel(),"Drawing_Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","leftPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		// Figure holds the drawing panel in the center, the Draw_size slider to the east and the
		// Param group of reference inputs to the south.
		Figure = (JPanel) addElement(new ControlPanel(),"Figure")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Drawing_Panel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		// The axes are fixed rather than autoscaled. Both maxima are bound to MaxR, which the
		// vertical Draw_size slider edits, so the upper end of both axes moves with that slider.
		// Both minima are computed by model methods.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Figure")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%")
			.setProperty("maximumX","MaxR")
			.setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%")
			.setProperty("maximumY","MaxR")
			.setProperty("square","true")
			.setProperty("showCoordinates","true")
			.setProperty("background","WHITE")
			.getObject();
		// The image is visible only while the boolean connected is true, the same variable that
		// shows the measured plot traces. Its size is 0.48 by 0.36 in drawing units.
		Imagen = (ElementImage) addElement(new ControlImage2D(),"Imagen")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("sizeX","0.48")
			.setProperty("sizeY","0.36")
			.setProperty("visible","connected")
			.setProperty("enabledPosition","true")
			.getObject();
		// Draw_size edits MaxR. Its bounds are literals, and its action calls a model method.
		Draw_size = (JSliderDouble) addElement(new ControlSlider(),"Draw_size")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Figure")
			.setProperty("variable","MaxR")
			.setProperty("minimum","0.208")
			.setProperty("maximum","0.109")
			.setProperty("orientation","VERTICAL")
			.setProperty("action","_model._method_for_Draw_size_action()")
			.setProperty("size","20,300")
			.getObject();
		// Param holds four groups: Frec, Hoop_Ref, Ball_Ref and Tau_. Each group's visible
		// property comes from its own model method, so the model decides which reference input is
		// shown.
		Param = (JPanel) addElement(new ControlPanel(),"Param")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Figure")
			.setProperty("layout","FLOW:right,0,0")
			.getObject();
		Frec = (JPanel) addElement(new ControlPanel(),"Frec")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Param")
			.setProperty("layout","BORDER:0,0")
			.setProperty("visible","%_model._method_for_Frec_visible()%")
			.getObject();
		Frecc = (JPanel) addElement(new ControlPanel(),"Frecc")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Frec")
			.setProperty("layout","FLOW:center,0,0")
			.getObject();
		// Label and field sit together in the flow panel Frecc, west of the frec slider.
		etiqueta = (JLabel) addElement(new ControlLabel(),"etiqueta")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frecc")
			.setProperty("text","Frec(Hz) = ")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// The text field and the frec slider below are both bound to f. The slider's range follows
		// the variables fmin and fmax, while the field has no range of its own.
		Freccc = (JTextField) addElement(new ControlParsedNumberField(),"Freccc")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Frecc")
			.setProperty("variable","f")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_Freccc_action()")
			.getObject();
		// Three model methods are attached to the slider: one on press, one while dragging and one
		// as its action.
		frec = (JSliderDouble) addElement(new ControlSlider(),"frec")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frec")
			.setProperty("variable","f")
			.setProperty("minimum","fmin")
			.setProperty("maximum","fmax")
			.setProperty("pressaction","_model._method_for_frec_pressaction()")
			.setProperty("dragaction","_model._method_for_frec_dragaction()")
			.setProperty("action","_model._method_for_frec_action()")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// Hoop_Ref pairs the angH field with the HRef slider. Its visibility comes from a model
		// method.
		Hoop_Ref = (JPanel) addElement(new ControlPanel(),"Hoop_Ref")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Param")
			.setProperty("layout","BORDER:0,0")
			.setProperty("visible","%_model._method_for_Hoop_Ref_visible()%")
			.getObject();
		Thetta = (JPanel) addElement(new ControlPanel(),"Thetta")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Hoop_Ref")
			.setProperty("layout","FLOW:center,0,0")
			.getObject();
		Theta = (JLabel) addElement(new ControlLabel(),"Theta")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Thetta")
			.setProperty("text","Theta(º) = ")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// The field shows angH in format 000, three columns wide, and its action calls a model
		// method. The HRef slider below edits a different variable, angleRefH, between literal
		// bounds 1.047 and 3.839.
		value = (JTextField) addElement(new ControlParsedNumberField(),"value")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Thetta")
			.setProperty("variable","angH")
			.setProperty("format","000")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_value_action()")
			.setProperty("columns","3")
			.setProperty("background","WHITE")
			.getObject();
		// HRef has press, drag and action hooks, like frec.
		HRef = (JSliderDouble) addElement(new ControlSlider(),"HRef")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Hoop_Ref")
			.setProperty("variable","angleRefH")
			.setProperty("minimum","1.047")
			.setProperty("maximum","3.839")
			.setProperty("pressaction","_model._method_for_HRef_pressaction()")
			.setProperty("dragaction","_model._method_for_HRef_dragaction()")
			.setProperty("action","_model._method_for_HRef_action()")
			.getObject();
		// Ball_Ref pairs the angleRefB field with the Ball_Refr slider. Its visibility comes from
		// a model method.
		Ball_Ref = (JPanel) addElement(new ControlPanel(),"Ball_Ref")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Param")
			.setProperty("layout","BORDER:0,0")
			.setProperty("visible","%_model._method_for_Ball_Ref_visible()%")
			.getObject();
		Balll_Ref = (JPanel) addElement(new ControlPanel(),"Balll_Ref")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Ball_Ref")
			.setProperty("layout","FLOW:center,0,0")
			.getObject();
		BallRef = (JLabel) addElement(new ControlLabel(),"BallRef")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Balll_Ref")
			.setProperty("text","Chi(º) = ")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// The field and the Ball_Refr slider both edit angB. The field has no action, and the
		// slider's bounds come from model methods.
		angleRefB = (JTextField) addElement(new ControlParsedNumberField(),"angleRefB")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Balll_Ref")
			.setProperty("variable","angB")
			.setProperty("format","000")
			.setProperty("editable","true")
			.setProperty("columns","3")
			.getObject();
		// This slider has press and action hooks but no drag hook, so dragging fires no model
		// method.
		Ball_Refr = (JSliderDouble) addElement(new ControlSlider(),"Ball_Refr")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Ball_Ref")
			.setProperty("variable","angB")
			.setProperty("minimum","%_model._method_for_Ball_Refr_minimum()%")
			.setProperty("maximum","%_model._method_for_Ball_Refr_maximum()%")
			.setProperty("pressaction","_model._method_for_Ball_Refr_pressaction()")
			.setProperty("action","_model._method_for_Ball_Refr_action()")
			.getObject();
		// Tau_ pairs the Freccc2 field with the _Tau_ slider. Its visibility comes from a model
		// method.
		Tau_ = (JPanel) addElement(new ControlPanel(),"Tau_")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Param")
			.setProperty("layout","BORDER:0,0")
			.setProperty("visible","%_model._method_for_Tau__visible()%")
			.getObject();
		_Tau = (JPanel) addElement(new ControlPanel(),"_Tau")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Tau_")
			.setProperty("layout","FLOW:center,0,0")
			.getObject();
		etiqueta2 = (JLabel) addElement(new ControlLabel(),"etiqueta2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","_Tau")
			.setProperty("text","Tau(V) = ")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// constantTau is edited by three controls: this field, the _Tau_ slider below, and the
		// Tau2 slider in the Draw Properties tab. Both sliders span -10 to 10.
		Freccc2 = (JTextField) addElement(new ControlParsedNumberField(),"Freccc2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","_Tau")
			.setProperty("variable","constantTau")
			.setProperty("editable","true")
			.setProperty("columns","3")
			.getObject();
		_Tau_ = (JSliderDouble) addElement(new ControlSlider(),"_Tau_")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Tau_")
			.setProperty("variable","constantTau")
			.setProperty("minimum","-10")
			.setProperty("maximum","10")
			.setProperty("pressaction","_model._method_for__Tau__pressaction()")
			.setProperty("dragaction","_model._method_for__Tau__dragaction()")
			.setProperty("action","_model._method_for__Tau__action()")
			.getObject();
		// The bottom strip of the drawing area: the connect button followed by four radio buttons,
		// laid out left to right.
		Zeros_Hoop_Ball = (JPanel) addElement(new ControlPanel(),"Zeros_Hoop_Ball")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Drawing_Panel")
			.setProperty("layout","FLOW:left,0,0")
			.getObject();
		// The button text %conbutton% shows the string variable conbutton, so changing that field
		// in the model changes the caption.
		Connect = (JButton) addElement(new ControlButton(),"Connect")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Zeros_Hoop_Ball")
			.setProperty("text","%conbutton%")
			.setProperty("action","_model._method_for_Connect_action()")
			.getObject();
		// Each radio button has the literal true as its variable, and only Init starts selected.
		// Selecting a button calls that button's own model method through actionon.
		Init = (JRadioButton) addElement(new ControlRadioButton(),"Init")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Zeros_Hoop_Ball")
			.setProperty("variable","true")
			.setProperty("selected","true")
			.setProperty("text","Init")
			.setProperty("actionon","_model._method_for_Init_actionon()")
			.getObject();
		Zeros = (JRadioButton) addElement(new ControlRadioButton(),"Zeros")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Zeros_Hoop_Ball")
			.setProperty("variable","true")
			.setProperty("selected","false")
			.setProperty("text","Zeros")
			.setProperty("actionon","_model._method_for_Zeros_actionon()")
			.getObject();
		Hoop_ = (JRadioButton) addElement(new ControlRadioButton(),"Hoop_")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Zeros_Hoop_Ball")
			.setProperty("variable","true")
			.setProperty("selected","false")
			.setProperty("text","Hoop")
			.setProperty("actionon","_model._method_for_Hoop__actionon()")
			.getObject();
		Manual = (JRadioButton) addElement(new ControlRadioButton(),"Manual")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Zeros_Hoop_Ball")
			.setProperty("variable","true")
			.setProperty("selected","false")
			.setProperty("text","Man")
			.setProperty("actionon","_model._method_for_Manual_actionon()")
			.getObject();
		// Buttons_Parameters stacks the tabbed pane in its center above the Connections row to the
		// south.
		Buttons_Parameters = (JPanel) addElement(new ControlPanel(),"Buttons_Parameters")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","leftPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		// The tab titles are given in order for the two panels added next, Draw_Properties and
		// then Hoop_Angle. selected is 1.
		panelConSeparadores = (JTabbedPane) addElement(new ControlTabbedPanel(),"panelConSeparadores")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Buttons_Parameters")
			.setProperty("tabTitles","Draw Properties, Hoop Angle")
			.setProperty("selected","1")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		Draw_Properties = (JPanel) addElement(new ControlPanel(),"Draw_Properties")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConSeparadores")
			.setProperty("layout","FLOW:center,0,0")
			.setProperty("borderType","LOWERED_BEVEL")
			.getObject();
		// The Draw Properties tab holds only this slider. Its format shows the value as Tau= with
		// two decimals.
		Tau2 = (JSliderDouble) addElement(new ControlSlider(),"Tau2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Draw_Properties")
			.setProperty("variable","constantTau")
			.setProperty("minimum","-10.0")
			.setProperty("maximum","10.0")
			.setProperty("format","Tau= 0.00")
			.setProperty("dragaction","_model._method_for_Tau2_dragaction()")
			.setProperty("action","_model._method_for_Tau2_action()")
			.setProperty("visible","true")
			.getObject();
		// The Hoop Angle tab has Kp_VH on top, the one-row, two-column grid Tii_VH with Ti_VH and
		// Td_VH in the middle, and amp at the bottom.
		Hoop_Angle = (JPanel) addElement(new ControlPanel(),"Hoop_Angle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConSeparadores")
			.setProperty("layout","BORDER:0,0")
			.setProperty("borderType","LOWERED_BEVEL")
			.setProperty("borderColor","RED")
			.getObject();
		// Kp_VH, Ti_VH and Td_VH each have literal bounds and a four-decimal format, and each
		// calls model methods on drag and on action.
		Kp_VH = (JSliderDouble) addElement(new ControlSlider(),"Kp_VH")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Hoop_Angle")
			.setProperty("variable","Kp_VH")
			.setProperty("minimum","0.5")
			.setProperty("maximum","15.0")
			.setProperty("format","Kp = 0.0000")
			.setProperty("dragaction","_model._method_for_Kp_VH_dragaction()")
			.setProperty("action","_model._method_for_Kp_VH_action()")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		Tii_VH = (JPanel) addElement(new ControlPanel(),"Tii_VH")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Hoop_Angle")
			.setProperty("layout","GRID:1,2,0,0")
			.getObject();
		Ti_VH = (JSliderDouble) addElement(new ControlSlider(),"Ti_VH")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Tii_VH")
			.setProperty("variable","Ti_VH")
			.setProperty("minimum","1.0")
			.setProperty("maximum","20")
			.setProperty("format","Ti = 0.0000")
			.setProperty("dragaction","_model._method_for_Ti_VH_dragaction()")
			.setProperty("action","_model._method_for_Ti_VH_action()")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		Td_VH = (JSliderDouble) addElement(new ControlSlider(),"Td_VH")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Tii_VH")
			.setProperty("variable","Td_VH")
			.setProperty("minimum","0.1")
			.setProperty("maximum","5.0")
			.setProperty("format","Td = 0.0000")
			.setProperty("dragaction","_model._method_for_Td_VH_dragaction()")
			.setProperty("action","_model._method_for_Td_VH_action()")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// amp has no action hooks. Whether it can be moved is decided by a model method through
		// its enabled property.
		amp = (JSliderDouble) addElement(new ControlSlider(),"amp")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Hoop_Angle")
			.setProperty("variable","amp")
			.setProperty("minimum","0.0")
			.setProperty("maximum","30")
			.setProperty("format","Amplitude= 0.00")
			.setProperty("enabled","%_model._method_for_amp_enabled()%")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// The connection status row: the lab status labels to the west, the buffer bar in the
		// center and the Connected: label with its value to the east. The last two are built in
		// createControl50.
		Connections = (JPanel) addElement(new ControlPanel(),"Connections")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Buttons_Parameters")
			.setProperty("layout","BORDER:0,0")
			.setProperty("borderType","RAISED_ETCHED")
			.getObject();
		Lab_Remote_or_Virtual = (JPanel) addElement(new ControlPanel(),"Lab_Remote_or_Virtual")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Connections")
			.setProperty("layout","HBOX")
			.getObject();
		Lab_Status = (JLabel) addElement(new ControlLabel(),"Lab_Status")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Lab_Remote_or_Virtual")
			.setProperty("text","Lab Status:  ")
			.getObject();
		// A literal text that reset also restores; nothing in this class binds it to a variable.
		Simulation_or_Remote = (JLabel) addElement(new ControlLabel(),"Simulation_or_Remote")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Lab_Remote_or_Virtual")
			.setProperty("text","Remote")
			.getObject();
		// The remaining elements are built in createControl50 on the same thread. Some of them
		// name parents created above, such as Connections and Frame, so it runs only after those
		// exist.
		createControl50();
	}

	/**
	 * Creates the remaining elements of the visualization.
	 */
	private void createControl50() {
		// The bar shows buffer, an int read with getInt, between 0 and 8000, with the format
		// buffer = 0.
		buffer = (JProgressBarDouble) addElement(new ControlBar(),"buffer")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Connections")
			.setProperty("variable","buffer")
			.setProperty("minimum","0")
			.setProperty("maximum","8000")
			.setProperty("format","buffer = 0")
			.getObject();
		Connection = (JPanel) addElement(new ControlPanel(),"Connection")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Connections")
			.setProperty("layout","HBOX")
			.getObject();
		// Connected and Yes_or_No sit side by side in the HBOX panel Connection.
		Connected = (JLabel) addElement(new ControlLabel(),"Connected")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Connection")
			.setProperty("text"," Connected: ")
			.getObject();
		// The label text %conn_text% follows the string variable conn_text.
		Yes_or_No = (JLabel) addElement(new ControlLabel(),"Yes_or_No")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Connection")
			.setProperty("text","%conn_text%")
			.getObject();
		// The right side holds the plots stacked in Plots, a vertical box. Below them,
		// buttonsPanel holds the K field, the deslizador slider and the plot check boxes.
		rightPanel = (JPanel) addElement(new ControlPanel(),"rightPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		Plots = (JPanel) addElement(new ControlPanel(),"Plots")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","rightPanel")
			.setProperty("layout","VBOX")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// panel2 is a one-column grid holding only the hoop angle plot.
		panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plots")
			.setProperty("layout","GRID:0,1,0,0")
			.getObject();
		// The y range is fixed between liminftheta and limsuptheta. The whole panel is shown only
		// while v_hoop is true, which the hoop_angle check box edits.
		Plotting_Hoop_Angle = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Plotting_Hoop_Angle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","panel2")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","liminftheta")
			.setProperty("maximumY","limsuptheta")
			.setProperty("title","Hoop Angle")
			.setProperty("aliasing","true")
			.setProperty("visible","v_hoop")
			.getObject();
		// Every trace in this view plots against t, keeps up to 750 points and is drawn connected.
		// AngleH_r, chi_r and Tau_r are shown only while connected is true.
		AngleH_r = (InteractiveTrace) addElement(new ControlTrace(),"AngleH_r")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plotting_Hoop_Angle")
			.setProperty("x","t")
			.setProperty("y","AngleH_r")
			.setProperty("visible","connected")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("color","RED")
			.setProperty("stroke","2")
			.setProperty("style","RECTANGLE")
			.getObject();
		// Ref_r plots angleRefH_r in the same panel as AngleH_r, with a thinner stroke and no
		// color set. Its visibility comes from a model method instead of connected.
		Ref_r = (InteractiveTrace) addElement(new ControlTrace(),"Ref_r")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plotting_Hoop_Angle")
			.setProperty("x","t")
			.setProperty("y","angleRefH_r")
			.setProperty("visible","%_model._method_for_Ref_r_visible()%")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("stroke","1")
			.getObject();
		// panel3 lines up the chi plot and the ball position plot in a horizontal box.
		panel3 = (JPanel) addElement(new ControlPanel(),"panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plots")
			.setProperty("layout","HBOX")
			.getObject();
		// The y axis is fixed at -50 to 50 while x autoscales. The panel is shown while v_ball is
		// true, which the slosh_angle check box edits.
		Plotting_Chi = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Plotting_Chi")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel3")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","-50")
			.setProperty("maximumY","50")
			.setProperty("title","Ball Angle Deviation")
			.setProperty("aliasing","true")
			.setProperty("visible","v_ball")
			.getObject();
		// chi_r traces the variable chi_r in blue, and is shown only while connected is true.
		chi_r = (InteractiveTrace) addElement(new ControlTrace(),"chi_r")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plotting_Chi")
			.setProperty("x","t")
			.setProperty("y","chi_r")
			.setProperty("visible","connected")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("color","BLUE")
			.setProperty("stroke","2")
			.getObject();
		// The y range is fixed at -360 to 360. Visibility comes from a model method rather than a
		// variable, so none of the three check boxes controls this panel.
		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","panel3")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","-360")
			.setProperty("maximumY","360")
			.setProperty("title","Ball Position")
			.setProperty("visible","%_model._method_for_plottingPanel_visible()%")
			.getObject();
		// This trace takes its y value from a model method instead of a variable, and has no
		// visible property of its own.
		y = (InteractiveTrace) addElement(new ControlTrace(),"y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","t")
			.setProperty("y","%_model._method_for_y_y()%")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("color","blue")
			.setProperty("stroke","1.5")
			.getObject();
		// The layout string hbox is lower case here, unlike the HBOX used elsewhere in this view.
		panel = (JPanel) addElement(new ControlPanel(),"panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plots")
			.setProperty("layout","hbox")
			.getObject();
		// Both axes autoscale here, unlike the other plots, and the -30 and 30 limits are still
		// set. The panel is shown while v_tau is true, which the control_signal check box edits.
		Plotting_Control_Signal = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Plotting_Control_Signal")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","panel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumY","-30")
			.setProperty("maximumY","30")
			.setProperty("title","Control Signal")
			.setProperty("aliasing","true")
			.setProperty("visible","v_tau")
			.getObject();
		// Tau_r traces the variable Tau_r with a stroke of 2, and is shown only while connected is
		// true.
		Tau_r = (InteractiveTrace) addElement(new ControlTrace(),"Tau_r")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Plotting_Control_Signal")
			.setProperty("x","t")
			.setProperty("y","Tau_r")
			.setProperty("visible","connected")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("stroke","2")
			.getObject();
		// buttonsPanel puts panel4 with the K field to the west, the deslizador slider in the
		// center and Graph_Select to the east.
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","rightPanel")
			.setProperty("layout","BORDER:0,0")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		panel4 = (JPanel) addElement(new ControlPanel(),"panel4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","buttonsPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		aFieldLabel = (JLabel) addElement(new ControlLabel(),"aFieldLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","panel4")
			.setProperty("text"," K=")
			.getObject();
		// The field edits Ked with three decimals, and its action calls a model method. The slider
		// next to it edits kxx, a separate int variable.
		K_Value = (JTextField) addElement(new ControlParsedNumberField(),"K_Value")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel4")
			.setProperty("variable","Ked")
			.setProperty("format","0.000")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_K_Value_action()")
			.setProperty("columns","3")
			.setProperty("size","100,10")
			.setProperty("background","WHITE")
			.getObject();
		// The range runs from 0 to K_Max, which is a variable, so a new K_Max from the model moves
		// the slider's upper end. kxx is read back with getInt.
		deslizador = (JSliderDouble) addElement(new ControlSlider(),"deslizador")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","buttonsPanel")
			.setProperty("variable","kxx")
			.setProperty("minimum","0")
			.setProperty("maximum","K_Max")
			.setProperty("dragaction","_model._method_for_deslizador_dragaction()")
			.setProperty("action","_model._method_for_deslizador_action()")
			.getObject();
		// Graph_Select holds the three check boxes that control plot visibility, in a
		// right-aligned flow.
		Graph_Select = (JPanel) addElement(new ControlPanel(),"Graph_Select")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","buttonsPanel")
			.setProperty("layout","FLOW:right,0,0")
			.getObject();
		// hoop_angle edits v_hoop, which shows Plotting_Hoop_Angle. slosh_angle edits v_ball for
		// Plotting_Chi, and control_signal edits v_tau for Plotting_Control_Signal. Only
		// hoop_angle has an enabled property, computed by a model method.
		hoop_angle = (JCheckBox) addElement(new ControlCheckBox(),"hoop_angle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Graph_Select")
			.setProperty("variable","v_hoop")
			.setProperty("selected","true")
			.setProperty("text","Hoop")
			.setProperty("enabled","%_model._method_for_hoop_angle_enabled()%")
			.setProperty("background","LIGHTGRAY")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		slosh_angle = (JCheckBox) addElement(new ControlCheckBox(),"slosh_angle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Graph_Select")
			.setProperty("variable","v_ball")
			.setProperty("selected","true")
			.setProperty("text","Slosh")
			.setProperty("background","LIGHTGRAY")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
		// All three check boxes start selected, but the variables they edit still get their values
		// from the model through propagateValues.
		control_signal = (JCheckBox) addElement(new ControlCheckBox(),"control_signal")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Graph_Select")
			.setProperty("variable","v_tau")
			.setProperty("selected","true")
			.setProperty("text","Tau")
			.setProperty("background","LIGHTGRAY")
			.setProperty("font","Arial,BOLD,11")
			.getObject();
	}

	/**
	 * Resets the entire user's interface to its default values
	 */
	public void reset() {
		// Reapplies a subset of the literal property values used at creation: titles, texts,
		// fonts, formats, borders and fixed ranges. Properties bound to variables or percent-sign
		// expressions, parents, layouts and actions are left as they are. Elements fetched with no
		// setProperty call, such as leftPanel, are only looked up here.
		getElement("Frame")
			.setProperty("title","Ball and Hoop")
			.setProperty("visible","true");
		getElement("leftPanel");
		getElement("Drawing_Panel");
		getElement("Figure");
		// Only the literal axis and display settings are restored. The bound MaxR maxima and the
		// method-based minima are left alone.
		getElement("DrawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true")
			.setProperty("showCoordinates","true")
			.setProperty("background","WHITE");
		getElement("Imagen")
			.setProperty("sizeX","0.48")
			.setProperty("sizeY","0.36")
			.setProperty("enabledPosition","true");
		// Draw_size gets its literal bounds and size back. Its binding to MaxR is not repeated.
		getElement("Draw_size")
			.setProperty("minimum","0.208")
			.setProperty("maximum","0.109")
			.setProperty("orientation","VERTICAL")
			.setProperty("size","20,300");
		getElement("Param");
		getElement("Frec");
		getElement("Frecc");
		getElement("etiqueta")
			.setProperty("text","Frec(Hz) = ")
			.setProperty("font","Arial,BOLD,11");
		getElement("Freccc")
			.setProperty("editable","true");
		getElement("frec")
			.setProperty("font","Arial,BOLD,11");
		getElement("Hoop_Ref");
		getElement("Thetta");
		getElement("Theta")
			.setProperty("text","Theta(º) = ")
			.setProperty("font","Arial,BOLD,11");
		getElement("value")
			.setProperty("format","000")
			.setProperty("editable","true")
			.setProperty("columns","3")
			.setProperty("background","WHITE");
		// Only the literal bounds of HRef are restored. Its variable angleRefH and its hooks stay
		// as they were.
		getElement("HRef")
			.setProperty("minimum","1.047")
			.setProperty("maximum","3.839");
		getElement("Ball_Ref");
		getElement("Balll_Ref");
		getElement("BallRef")
			.setProperty("text","Chi(º) = ")
			.setProperty("font","Arial,BOLD,11");
		getElement("angleRefB")
			.setProperty("format","000")
			.setProperty("editable","true")
			.setProperty("columns","3");
		getElement("Ball_Refr");
		getElement("Tau_");
		getElement("_Tau");
		getElement("etiqueta2")
			.setProperty("text","Tau(V) = ")
			.setProperty("font","Arial,BOLD,11");
		getElement("Freccc2")
			.setProperty("editable","true")
			.setProperty("columns","3");
		getElement("_Tau_")
			.setProperty("minimum","-10")
			.setProperty("maximum","10");
		getElement("Zeros_Hoop_Ball");
		getElement("Connect");
		// Restoring selected puts the radio buttons back to Init selected and the other three not
		// selected.
		getElement("Init")
			.setProperty("variable","true")
			.setProperty("selected","true")
			.setProperty("text","Init");
		getElement("Zeros")
			.setProperty("variable","true")
			.setProperty("selected","false")
			.setProperty("text","Zeros");
		getElement("Hoop_")
			.setProperty("variable","true")
			.setProperty("selected","false")
			.setProperty("text","Hoop");
		getElement("Manual")
			.setProperty("variable","true")
			.setProperty("selected","false")
			.setProperty("text","Man");
		getElement("Buttons_Parameters");
		// The tab selection returns to 1, the same index set at creation.
		getElement("panelConSeparadores")
			.setProperty("tabTitles","Draw Properties, Hoop Angle")
			.setProperty("selected","1")
			.setProperty("font","Arial,BOLD,11");
		getElement("Draw_Properties")
			.setProperty("borderType","LOWERED_BEVEL");
		getElement("Tau2")
			.setProperty("minimum","-10.0")
			.setProperty("maximum","10.0")
			.setProperty("format","Tau= 0.00")
			.setProperty("visible","true");
		getElement("Hoop_Angle")
			.setProperty("borderType","LOWERED_BEVEL")
			.setProperty("borderColor","RED");
		getElement("Kp_VH")
			.setProperty("minimum","0.5")
			.setProperty("maximum","15.0")
			.setProperty("format","Kp = 0.0000")
			.setProperty("font","Arial,BOLD,11");
		getElement("Tii_VH");
		getElement("Ti_VH")
			.setProperty("minimum","1.0")
			.setProperty("maximum","20")
			.setProperty("format","Ti = 0.0000")
			.setProperty("font","Arial,BOLD,11");
		getElement("Td_VH")
			.setProperty("minimum","0.1")
			.setProperty("maximum","5.0")
			.setProperty("format","Td = 0.0000")
			.setProperty("font","Arial,BOLD,11");
		getElement("amp")
			.setProperty("minimum","0.0")
			.setProperty("maximum","30")
			.setProperty("format","Amplitude= 0.00")
			.setProperty("font","Arial,BOLD,11");
		getElement("Connections")
			.setProperty("borderType","RAISED_ETCHED");
		getElement("Lab_Remote_or_Virtual");
		getElement("Lab_Status")
			.setProperty("text","Lab Status:  ");
		getElement("Simulation_or_Remote")
			.setProperty("text","Remote");
		// The bar's literal range 0 to 8000 and its format are restored. Its binding to buffer is
		// untouched.
		getElement("buffer")
			.setProperty("minimum","0")
			.setProperty("maximum","8000")
			.setProperty("format","buffer = 0");
		getElement("Connection");
		getElement("Connected")
			.setProperty("text"," Connected: ");
		getElement("Yes_or_No");
		getElement("rightPanel");
		getElement("Plots")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("panel2");
		// The y limits of this plot are bound to variables, so only its autoscale flags, title and
		// aliasing are reapplied.
		getElement("Plotting_Hoop_Angle")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("title","Hoop Angle")
			.setProperty("aliasing","true");
		getElement("AngleH_r")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("color","RED")
			.setProperty("stroke","2")
			.setProperty("style","RECTANGLE");
		getElement("Ref_r")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("stroke","1");
		getElement("panel3");
		getElement("Plotting_Chi")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","-50")
			.setProperty("maximumY","50")
			.setProperty("title","Ball Angle Deviation")
			.setProperty("aliasing","true");
		getElement("chi_r")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("color","BLUE")
			.setProperty("stroke","2");
		getElement("plottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","-360")
			.setProperty("maximumY","360")
			.setProperty("title","Ball Position");
		getElement("y")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("color","blue")
			.setProperty("stroke","1.5");
		getElement("panel");
		getElement("Plotting_Control_Signal")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumY","-30")
			.setProperty("maximumY","30")
			.setProperty("title","Control Signal")
			.setProperty("aliasing","true");
		getElement("Tau_r")
			.setProperty("maxpoints","750")
			.setProperty("norepeat","false")
			.setProperty("connected","true")
			.setProperty("stroke","2");
		getElement("buttonsPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("panel4");
		getElement("aFieldLabel")
			.setProperty("text"," K=");
		getElement("K_Value")
			.setProperty("format","0.000")
			.setProperty("editable","true")
			.setProperty("columns","3")
			.setProperty("size","100,10")
			.setProperty("background","WHITE");
		// Only the literal minimum is reset. The maximum stays bound to K_Max.
		getElement("deslizador")
			.setProperty("minimum","0");
		getElement("Graph_Select");
		// The check boxes are set back to selected. The variables v_hoop, v_ball and v_tau that
		// they edit are not changed here.
		getElement("hoop_angle")
			.setProperty("selected","true")
			.setProperty("text","Hoop")
			.setProperty("background","LIGHTGRAY")
			.setProperty("font","Arial,BOLD,11");
		getElement("slosh_angle")
			.setProperty("selected","true")
			.setProperty("text","Slosh")
			.setProperty("background","LIGHTGRAY")
			.setProperty("font","Arial,BOLD,11");
		getElement("control_signal")
			.setProperty("selected","true")
			.setProperty("text","Tau")
			.setProperty("background","LIGHTGRAY")
			.setProperty("font","Arial,BOLD,11");

		// Every flag is set true before super.reset. Any variable blocked through blockVariable is
		// unblocked, and the next propagateValues pushes every model value again.
		__angleRefH_r_canBeChanged__ = true;
		__play_test_canBeChanged__ = true;
		__conn_text_canBeChanged__ = true;
		__booleancon_canBeChanged__ = true;
		__booleanind_canBeChanged__ = true;
		__isRunning_canBeChanged__ = true;
		__buffer_canBeChanged__ = true;
		__bufferCB_canBeChanged__ = true;
		__bufferImage_canBeChanged__ = true;
		__exchangedVariables1_canBeChanged__ = true;
		__chi_r_canBeChanged__ = true;
		__AngleH_r_canBeChanged__ = true;
		__Tau_r_canBeChanged__ = true;
		__y_r_canBeChanged__ = true;
		__Td_VH_canBeChanged__ = true;
		__Ti_VH_canBeChanged__ = true;
		__Kp_VH_canBeChanged__ = true;
		__constantTau_canBeChanged__ = true;
		__angleRefH_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__acc_canBeChanged__ = true;
		__K_canBeChanged__ = true;
		__connected_canBeChanged__ = true;
		__conbutton_canBeChanged__ = true;
		__PI_canBeChanged__ = true;
		__ejsTime_canBeChanged__ = true;
		__Ts_canBeChanged__ = true;
		__stringURL_canBeChanged__ = true;
		__cam_canBeChanged__ = true;
		__isMJPEG_canBeChanged__ = true;
		__delay_canBeChanged__ = true;
		__videocam_canBeChanged__ = true;
		__fps_canBeChanged__ = true;
		__limsuptheta_canBeChanged__ = true;
		__liminftheta_canBeChanged__ = true;
		__liminfchi_canBeChanged__ = true;
		__limsupchi_canBeChanged__ = true;
		__MaxR_canBeChanged__ = true;
		__dist_canBeChanged__ = true;
		__distmax_canBeChanged__ = true;
		__f_canBeChanged__ = true;
		__fmin_canBeChanged__ = true;
		__fmax_canBeChanged__ = true;
		__fini_canBeChanged__ = true;
		__visible_hoop_canBeChanged__ = true;
		__Kc_canBeChanged__ = true;
		__Kv_canBeChanged__ = true;
		__v_zeros_canBeChanged__ = true;
		__v_linear_canBeChanged__ = true;
		__v_nolinear_canBeChanged__ = true;
		__v_ball_canBeChanged__ = true;
		__v_hoop_canBeChanged__ = true;
		__v_manual_canBeChanged__ = true;
		__v_init_canBeChanged__ = true;
		__v_tau_canBeChanged__ = true;
		__v_y_canBeChanged__ = true;
		__angH_canBeChanged__ = true;
		__angB_canBeChanged__ = true;
		__sel_canBeChanged__ = true;
		__amp_canBeChanged__ = true;
		__ks_canBeChanged__ = true;
		__kxx_canBeChanged__ = true;
		__KG_canBeChanged__ = true;
		__K_Max_canBeChanged__ = true;
		__Ked_canBeChanged__ = true;
		// The superclass reset runs last, after the properties and flags above are in place.
		super.reset();
	}
}
