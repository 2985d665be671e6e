package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import es.uhu.ejs.sarlab.SarlabInterfaceEJS;
import es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc.XmlRpcProtocol;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

import webcam.VideoReceiver;

// ----------------------------------
//          MAIN CLASS
// ----------------------------------


public class BallAndHoop_Rem extends Model {
  
  public BallAndHoop_RemSimulation _simulation = null;
  public BallAndHoop_RemView _view =  null;
  public BallAndHoop_Rem _model = this;

  // Code related to the translation subsystem.
  static {
    __translatorUtil = new TranslatorUtil();
  }
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  public static void _addHtmlPageInfo(String pageName, String locale, String file, String ref) {
    Set<HtmlPageInfo> items = __htmlPagesMap.get(pageName);
    // The set for a page name is created on first use, so repeated calls for the same page add to
    // one set. A locale that LocaleItem does not recognise is silently dropped.
    if (items==null) 
      __htmlPagesMap.put(pageName, items = new HashSet<HtmlPageInfo>());
    LocaleItem item = LocaleItem.getLocaleItem(locale);
    if (item != null)
      items.add(new HtmlPageInfo(item, file, ref));
  }
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem item) {
    // First we obtain the set of pages associated to pageName
    Set<HtmlPageInfo> items = __htmlPagesMap.get(pageName);
    if (items==null)
      return null;
    // Then, we have to find the right one
    HtmlPageInfo selectedItem = null;
    // An exact match for the requested locale returns at once; otherwise the last default-locale
    // page seen is kept as the fallback, and null is returned when pageName has no pages at all.
    for (Iterator<HtmlPageInfo> it=items.iterator(); it.hasNext(); ) {
      HtmlPageInfo pageItem = it.next();
      if (pageItem.getLocaleItem().isDefaultItem())
        selectedItem = pageItem; // We have the default item
      if (pageItem.getLocaleItem().equals(item)) //Page at requested locale
        return pageItem;
    }
    return selectedItem;
  }
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem item) {
    return BallAndHoop_Rem._getHtmlPageClassInfo(pageName, item);
  }

  public String _getClassEjsModel() { return BallAndHoop_Rem._getEjsModel(); }
  public Set<String> _getClassEjsResources() { return BallAndHoop_Rem._getEjsResources(); }
  public String _getClassModelDirectory() { return BallAndHoop_Rem._getModelDirectory(); }

  public static String _getEjsModel() {
    return "/"+_getModelDirectory()+"BallAndHoop_Rem.ejs";
  }
  public static String _getModelDirectory() {
    return "solnetec/BallandHoop/LabVIEW/";
  }

 public static Dimension _getEjsAppletDimension() {
	 return new Dimension(839,611);
 }

  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    resources.add("/_library/webcam.jar");
    resources.add("/_library/jil.jar");
    return resources;
  }


  public BallAndHoop_Rem() {
    this(null, null, null, null, null, /* start immediately? */ false);
  }

  public BallAndHoop_Rem(String [] args) {
    this(null, null, null, null, args, /* start immediately? */ true);
  }
  
  public static boolean _common_initialization(String [] args) {
	  
    String lafClassName = null;
    boolean decorateWindows = true;
    if (args != null) {
      for (int i=0; i<args.length; i++) {
        // The argument after -_lookAndFeel is consumed as the class name, so that flag must not be
        // the last argument.
        if (args[i].equals("-_lookAndFeel")) { lafClassName = args[++i]; }
        else if (args[i].equals("-_decorateWindows")) { decorateWindows = true; }
        else if (args[i].equals("-_doNotDecorateWindows")) { decorateWindows = false; }
      }
    }
    // The look and feel is changed only when a class name was given. The decoration flags alone
    // have no effect.
    if (lafClassName != null)
      OSPRuntime.setLookAndFeel(decorateWindows, lafClassName);

    
	int leerAtributos = 0; //0=no leo ficheros, 1=leo ficheros
	
	ResourceLoader.addSearchPath(_getModelDirectory());
	


	  // java -Dosp_ejs -Dorg.osp.launcher ....
	  try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); }
	  catch(Exception exc) {}
		  
	  try { if (System.getProperty("osp_ejs")!=null) { 
	  
		  	   leerAtributos = 1;
			   Simulation.setPathToLibrary("F:/Trabajo/EJS/bin/config/");
	     } 
	  }
	  catch(Exception exc) { leerAtributos = 0; }
  
		  // Save the current screen
		  try { EjsControl.setDefaultScreen( Integer.parseInt( System.getProperty("screen") ) ); } catch(Exception exc) {}
	
	  // The library path is set here only when the osp_ejs property was absent or could not be
	  // read; otherwise it was already set above.
	  if (leerAtributos==0) //Si no puedo leer de fichero de configuracion entonces establezco aqui
		  Simulation.setPathToLibrary("F:/Trabajo/EJS/bin/config/");

    // This returns true on every path.
    return true;
  }


  // Launch the model stand alone (as an application)
  public static void main(String[] args) {
    if (! _common_initialization(args)) { // stop execution if this is launched from a launcher
      if (OSPRuntime.isLauncherMode()) return; 
      System.exit(-1);
    }
    // Launch the model
    new BallAndHoop_Rem(args);  // Everything happens in the constructor
  }

  public static JComponent getModelPane(String [] args, JFrame window) {
    if (! _common_initialization(args)) return null;
    BallAndHoop_Rem model = new BallAndHoop_Rem("Frame", window, null, null, args, /* start immediately? */ true);
    return (JComponent) model._getView().getComponent("Frame");
  }

  public BallAndHoop_Rem(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _startImmediately) {
    // Windows stay hidden while the simulation is built and its arguments are processed, and are
    // released only afterwards.
    ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _applet;

    NumberFormat theFormat = NumberFormat.getInstance();
    if (theFormat instanceof DecimalFormat) {
      DecimalFormat numberFormat = (DecimalFormat) theFormat;
      DecimalFormatSymbols symbols = numberFormat.getDecimalFormatSymbols();
      // This edits the symbols copy obtained from the format; the numberFormat instance is not
      // given the changed symbols back.
      symbols.setDecimalSeparator('.');
    }

    _simulation = new BallAndHoop_RemSimulation(this, _name, _frame, _codebase, _startImmediately);
    _simulation.processArguments(_arguments);

    ControlWindow.setKeepHidden(false);
  }   

  public View _getView() {
    return _view;
  }
  public Simulation _getSimulation() {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay() {
    return 3;
  }

  /**
   * These values mirror the field initializers below; both places must be changed together, and KG
   * is rebuilt on every reset.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution2 = true;
    _isEnabled_constraints1 = true;
    angleRefH_r = 0.0;
    play_test = "Play";
    conn_text = "No";
    booleancon = false;
    booleanind = false;
    isRunning = false;
    buffer = 0;
    bufferCB = 0;
    bufferImage = 0;
    exchangedVariables1 = "Frec(con),SP_Hoop(con),Ring(con),Kp(con),Ti(con),Tau(con),K(con),stop(con),SP_Hoop_r(ind),HA(ind),BA(ind),U(ind)";
    chi_r=0;
    AngleH_r=0;
    Td_VH=0;
    Ti_VH=0.5492;
    Kp_VH=2.0800;
    constantTau=0;
    angleRefH=0;
    t=0;
    dt=0.05;
    acc="init";
    K=0;
    connected=false;
    conbutton="Connect";
    PI=Math.PI;
    ejsTime=0;
    Ts=0.05;
    stringURL="http://localhost:8081/axis-cgi/jpg/image.cgi?resolution=480x360";
    cam="http://203.0.113.10/axis-cgi/mjpg/video.cgi";
    isMJPEG=false;
    delay=1;
    if(videocam!=null) disconnectVideo();
    videocam=null;
    fps=0;
    limsuptheta=400;
    liminftheta=-400;
    liminfchi=-120;
    limsupchi=120;
    MaxR=0.168031720;
    dist=0;
    distmax=0.0950;
    f=1.1590;
    fmin=0.7;
    fmax=2.7;
    fini=1.7;
    visible_hoop=false;
    Kc=1.0002;
    Kv=0.21657;
       
    v_zeros=false;
    v_linear=false;
    v_nolinear=true;
    v_ball=true;
    v_hoop=true;
    v_manual=false;
    v_init=true;
    v_tau=true;
    v_y=true;
    angH=0;
    angB=0;
    sel=0;
    amp=0.3;
    ks=0;
    kxx=0;
    KG = new double[][] {
        {0.0},
        {0.01},
        {0.02},
        {0.03},
        {0.04},
        {0.05},
        {0.06},
        {0.07},
        {0.08},
        {0.09},
        {0.1},
        {0.11},
        {0.12},
        {0.13},
        {0.14},
        {0.15},
        {0.16},
        {0.17},
        {0.18},
        {0.19},
        {0.2},
        {0.21},
        {0.22},
        {0.23},
        {0.24},
        {0.25},
        {0.26},
        {0.27},
        {0.28},
        {0.29},
        {0.3},
        {0.31},
        {0.32},
        {0.33},
        {0.34},
        {0.35},
        {0.36},
        {0.37},
        {0.38},
        {0.39},
        {0.4},
        {0.41},
        {0.42},
        {0.43},
        {0.44},
        {0.45},
        {0.46},
        {0.47},
        {0.48},
        {0.49},
        {0.5},
        {0.51},
        {0.52},
        {0.53},
        {0.54},
        {0.55},
        {0.56},
        {0.57},
        {0.58},
        {0.59},
        {0.6},
        {0.61},
        {0.62},
        {0.63},
        {0.64},
        {0.65},
        {0.66},
        {0.67},
        {0.68},
        {0.69},
        {0.7},
        {0.71},
        {0.72},
        {0.73},
        {0.74},
        {0.75},
        {0.76},
        {0.77},
        {0.78},
        {0.79},
        {0.8},
        {0.81},
        {0.82},
        {0.83},
        {0.84},
        {0.85},
        {0.86},
        {0.87},
        {0.88},
        {0.89},
        {0.9},
        {0.91},
        {0.92},
        {0.93},
        {0.94},
        {0.95},
        {0.96},
        {0.97},
        {0.98},
        {0.99},
        {1},
        {1.01},
        {1.02},
        {1.03},
        {1.04},
        {1.05},
        {1.06},
        {1.07},
        {1.08},
        {1.09},
        {1.1},
        {1.11},
        {1.12},
        {1.13},
        {1.14},
        {1.15},
        {1.16},
        {1.17},
        {1.18},
        {1.19},
        {1.2},
        {1.21},
        {1.22},
        {1.23},
        {1.24},
        {1.25},
        {1.26},
        {1.27},
        {1.28},
        {1.29},
        {1.3},
        {1.31},
        {1.32},
        {1.33},
        {1.34},
        {1.35},
        {1.36},
        {1.37},
        {1.38},
        {1.39},
        {1.4},
        {1.41},
        {1.42},
        {1.43},
        {1.44},
        {1.45},
        {1.46},
        {1.47},
        {1.48},
        {1.49},
        {1.5},
        {1.51},
        {1.52},
        {1.53},
        {1.54},
        {1.55},
        {1.56},
        {1.57},
        {1.58},
        {1.59},
        {1.6},
        {1.61},
        {1.62},
        {1.63},
        {1.64},
        {1.65},
        {1.66},
        {1.67},
        {1.68},
        {1.69},
        {1.7},
        {1.71},
        {1.72},
        {1.73},
        {1.74},
        {1.75},
        {1.76},
        {1.77},
        {1.78},
        {1.79},
        {1.8},
        {1.81},
        {1.82},
        {1.83},
        {1.84},
        {1.85},
        {1.86},
        {1.87},
        {1.88},
        {1.89},
        {1.9},
        {1.91},
        {1.92},
        {1.93},
        {1.94},
        {1.95},
        {1.96},
        {1.97},
        {1.98},
        {1.99},
        {2},
        {2.01},
        {2.02},
        {2.03},
        {2.04},
        {2.05},
        {2.06},
        {2.07},
        {2.08},
        {2.09},
        {2.1},
        {2.11},
        {2.12},
        {2.13},
        {2.14},
        {2.15},
        {2.16},
        {2.17},
        {2.18},
        {2.19},
        {2.2},
        {2.21},
        {2.22},
        {2.23},
        {2.24},
        {2.25},
        {2.26},
        {2.27},
        {2.28},
        {2.29},
        {2.3},
        {2.31},
        {2.32},
        {2.33},
        {2.34},
        {2.35},
        {2.36},
        {2.37},
        {2.38},
        {2.39},
        {2.4},
        {2.41},
        {2.42},
        {2.43},
        {2.44},
        {2.45},
        {2.46},
        {2.47},
        {2.48},
        {2.49},
        {2.5},
        {2.51},
        {2.52},
        {2.53},
        {2.54},
        {2.55},
        {2.56},
        {2.57},
        {2.58},
        {2.59},
        {2.6},
        {2.61},
        {2.62},
        {2.63},
        {2.64},
        {2.65},
        {2.66},
        {2.67},
        {2.68},
        {2.69},
        {2.7},
        {2.71},
        {2.72},
        {2.73},
        {2.74},
        {2.75},
        {2.76},
        {2.77},
        {2.78},
        {2.79},
        {2.8},
        {2.81},
        {2.82},
        {2.83},
        {2.84},
        {2.85},
        {2.86},
        {2.87},
        {2.88},
        {2.89},
        {2.9},
        {2.91},
        {2.92},
        {2.93},
        {2.94},
        {2.95},
        {2.96},
        {2.97},
        {2.98},
        {2.99},
        {3},
        {3.01},
        {3.02},
        {3.03},
        {3.04},
        {3.05},
        {3.06},
        {3.07},
        {3.08},
        {3.09},
        {3.1},
        {3.11},
        {3.12},
        {3.13},
        {3.14},
        {3.15},
        {3.16},
        {3.17},
        {3.18},
        {3.19},
        {3.2},
        {3.21},
        {3.22},
        {3.23},
        {3.24},
        {3.25},
        {3.26},
        {3.27},
        {3.28},
        {3.29},
        {3.3},
        {3.31},
        {3.32},
        {3.33},
        {3.34},
        {3.35},
        {3.36},
        {3.37},
        {3.38},
        {3.39},
        {3.4},
        {3.41},
        {3.42},
        {3.43},
        {3.44},
        {3.45},
        {3.46},
        {3.47},
        {3.48},
        {3.49},
        {3.5},
        {3.51},
        {3.52},
        {3.53},
        {3.54},
        {3.55},
        {3.56},
        {3.57},
        {3.58},
        {3.59},
        {3.6},
        {3.61},
        {3.62},
        {3.63},
        {3.64},
        {3.65},
        {3.66},
        {3.67},
        {3.68},
        {3.69},
        {3.7},
        {3.71},
        {3.72},
        {3.73},
        {3.74},
        {3.75},
        {3.76},
        {3.77},
        {3.78},
        {3.79},
        {3.8},
        {3.81},
        {3.82},
        {3.83},
        {3.84},
        {3.85},
        {3.86},
        {3.87},
        {3.88},
        {3.89},
        {3.9},
        {3.91},
        {3.92},
        {3.93},
        {3.94},
        {3.95},
        {3.96},
        {3.97},
        {3.98},
        {3.99},
        {4},
        {4.001},
        {4.002},
        {4.003},
        {4.004},
        {4.005},
        {4.006},
        {4.007},
        {4.008},
        {4.009},
        {4.01},
        {4.011},
        {4.012},
        {4.013},
        {4.014},
        {4.015},
        {4.016},
        {4.017},
        {4.018},
        {4.019},
        {4.02},
        {4.021},
        {4.022},
        {4.023},
        {4.024},
        {4.025},
        {4.026},
        {4.027},
        {4.028},
        {4.029},
        {4.03},
        {4.031},
        {4.032},
        {4.033},
        {4.034},
        {4.035},
        {4.036},
        {4.037},
        {4.038},
        {4.039},
        {4.04},
        {4.041},
        {4.042},
        {4.043},
        {4.044},
        {4.045},
        {4.046},
        {4.047},
        {4.048},
        {4.049},
        {4.05},
        {4.051},
        {4.052},
        {4.053},
        {4.054},
        {4.055},
        {4.056},
        {4.057},
        {4.058},
        {4.059},
        {4.06},
        {4.061},
        {4.062},
        {4.063},
        {4.064},
        {4.065},
        {4.066},
        {4.067},
        {4.068},
        {4.069},
        {4.07},
        {4.071},
        {4.072},
        {4.073},
        {4.074},
        {4.075},
        {4.076},
        {4.077},
        {4.078},
        {4.079},
        {4.08},
        {4.081},
        {4.082},
        {4.083},
        {4.084},
        {4.085},
        {4.086},
        {4.087},
        {4.088},
        {4.089},
        {4.09},
        {4.091},
        {4.092},
        {4.093},
        {4.094},
        {4.095},
        {4.096},
        {4.097},
        {4.098},
        {4.099},
        {4.1},
        {4.101},
        {4.102},
        {4.103},
        {4.104},
        {4.105},
        {4.106},
        {4.107},
        {4.108},
        {4.109},
        {4.11},
        {4.111},
        {4.112},
        {4.113},
        {4.114},
        {4.115},
        {4.116},
        {4.117},
        {4.118},
        {4.119},
        {4.12},
        {4.121},
        {4.122},
        {4.123},
        {4.124},
        {4.125},
        {4.126},
        {4.127},
        {4.128},
        {4.129},
        {4.13},
        {4.131},
        {4.132},
        {4.133},
        {4.134},
        {4.135},
        {4.136},
        {4.137},
        {4.138},
        {4.139},
        {4.14},
        {4.141},
        {4.142},
        {4.143},
        {4.144},
        {4.145},
        {4.146},
        {4.147},
        {4.148},
        {4.149},
        {4.15},
        {4.151},
        {4.152},
        {4.153},
        {4.154},
        {4.155},
        {4.156},
        {4.157},
        {4.158},
        {4.159},
        {4.16},
        {4.161},
        {4.162},
        {4.163},
        {4.164},
        {4.165},
        {4.166},
        {4.167},
        {4.168},
        {4.169},
        {4.17},
        {4.171},
        {4.172},
        {4.173},
        {4.174},
        {4.175},
        {4.176},
        {4.177},
        {4.178},
        {4.179},
        {4.18},
        {4.181},
        {4.182},
        {4.183},
        {4.184},
        {4.185},
        {4.186},
        {4.187},
        {4.188},
        {4.189},
        {4.19},
        {4.191},
        {4.192},
        {4.193},
        {4.194},
        {4.195},
        {4.196},
        {4.197},
        {4.198},
        {4.199},
        {4.2},
        {4.201},
        {4.202},
        {4.203},
        {4.204},
        {4.205},
        {4.206},
        {4.207},
        {4.208},
        {4.209},
        {4.21},
        {4.211},
        {4.212},
        {4.213},
        {4.214},
        {4.215},
        {4.216},
        {4.217},
        {4.218},
        {4.219},
        {4.22},
        {4.221},
        {4.222},
        {4.223},
        {4.224},
        {4.225},
        {4.226},
        {4.227},
        {4.228},
        {4.229},
        {4.23},
        {4.231},
        {4.232},
        {4.233},
        {4.234},
        {4.235},
        {4.236},
        {4.237},
        {4.238},
        {4.239},
        {4.24},
        {4.241},
        {4.242},
        {4.243},
        {4.244},
        {4.245},
        {4.246},
        {4.247},
        {4.248},
        {4.249},
        {4.25},
        {4.251},
        {4.252},
        {4.253},
        {4.254},
        {4.255},
        {4.256},
        {4.257},
        {4.258},
        {4.259},
        {4.26},
        {4.261},
        {4.262},
        {4.263},
        {4.264},
        {4.265},
        {4.266},
        {4.267},
        {4.268},
        {4.269},
        {4.27},
        {4.271},
        {4.272},
        {4.273},
        {4.274},
        {4.275},
        {4.276},
        {4.277},
        {4.278},
        {4.279},
        {4.28},
        {4.281},
        {4.282},
        {4.283},
        {4.284},
        {4.285},
        {4.286},
        {4.287},
        {4.288},
        {4.289},
        {4.29},
        {4.291},
        {4.292},
        {4.293},
        {4.294},
        {4.295},
        {4.296},
        {4.297},
        {4.298},
        {4.299},
        {4.3},
        {4.301},
        {4.302},
        {4.303},
        {4.304},
        {4.305},
        {4.306},
        {4.307},
        {4.308},
        {4.309},
        {4.31},
        {4.311},
        {4.312},
        {4.313},
        {4.314},
        {4.315},
        {4.316},
        {4.317},
        {4.318},
        {4.319},
        {4.32},
        {4.321},
        {4.322},
        {4.323},
        {4.324},
        {4.325},
        {4.326},
        {4.327},
        {4.328},
        {4.329},
        {4.33},
        {4.331},
        {4.332},
        {4.333},
        {4.334},
        {4.335},
        {4.336},
        {4.337},
        {4.338},
        {4.339},
        {4.34},
        {4.341},
        {4.342},
        {4.343},
        {4.344},
        {4.345},
        {4.346},
        {4.347},
        {4.348},
        {4.349},
        {4.35},
        {4.351},
        {4.352},
        {4.353},
        {4.354},
        {4.355},
        {4.356},
        {4.357},
        {4.358},
        {4.359},
        {4.36},
        {4.361},
        {4.362},
        {4.363},
        {4.364},
        {4.365},
        {4.366},
        {4.367},
        {4.368},
        {4.369},
        {4.37},
        {4.371},
        {4.372},
        {4.373},
        {4.374},
        {4.375},
        {4.376},
        {4.377},
        {4.378},
        {4.379},
        {4.38},
        {4.381},
        {4.382},
        {4.383},
        {4.384},
        {4.385},
        {4.386},
        {4.387},
        {4.388},
        {4.389},
        {4.39},
        {4.391},
        {4.392},
        {4.393},
        {4.394},
        {4.395},
        {4.396},
        {4.397},
        {4.398},
        {4.399},
        {4.4},
        {4.401},
        {4.402},
        {4.403},
        {4.404},
        {4.405},
        {4.406},
        {4.407},
        {4.408},
        {4.409},
        {4.41},
        {4.411},
        {4.412},
        {4.413},
        {4.414},
        {4.415},
        {4.416},
        {4.417},
        {4.418},
        {4.419},
        {4.42},
        {4.421},
        {4.422},
        {4.423},
        {4.424},
        {4.425},
        {4.426},
        {4.427},
        {4.428},
        {4.429},
        {4.43},
        {4.431},
        {4.432},
        {4.433},
        {4.434},
        {4.435},
        {4.436},
        {4.437},
        {4.438},
        {4.439},
        {4.44},
        {4.441},
        {4.442},
        {4.443},
        {4.444},
        {4.445},
        {4.446},
        {4.447},
        {4.448},
        {4.449},
        {4.45},
        {4.451},
        {4.452},
        {4.453},
        {4.454},
        {4.455},
        {4.456},
        {4.457},
        {4.458},
        {4.459},
        {4.46},
        {4.461},
        {4.462},
        {4.463},
        {4.464},
        {4.465},
        {4.466},
        {4.467},
        {4.468},
        {4.469},
        {4.47},
        {4.471},
        {4.472},
        {4.473},
        {4.474},
        {4.475},
        {4.476},
        {4.477},
        {4.478},
        {4.479},
        {4.48},
        {4.481},
        {4.482},
        {4.483},
        {4.484},
        {4.485},
        {4.486},
        {4.487},
        {4.488},
        {4.489},
        {4.49},
        {4.491},
        {4.492},
        {4.493},
        {4.494},
        {4.495},
        {4.496},
        {4.497},
        {4.498},
        {4.499},
        {4.5},
        {4.501},
        {4.502},
        {4.503},
        {4.504},
        {4.505},
        {4.506},
        {4.507},
        {4.508},
        {4.509},
        {4.51},
        {4.511},
        {4.512},
        {4.513},
        {4.514},
        {4.515},
        {4.516},
        {4.517},
        {4.518},
        {4.519},
        {4.52},
        {4.521},
        {4.522},
        {4.523},
        {4.524},
        {4.525},
        {4.526},
        {4.527},
        {4.528},
        {4.529},
        {4.53},
        {4.531},
        {4.532},
        {4.533},
        {4.534},
        {4.535},
        {4.536},
        {4.537},
        {4.538},
        {4.539},
        {4.54},
        {4.541},
        {4.542},
        {4.543},
        {4.544},
        {4.545},
        {4.546},
        {4.547},
        {4.548},
        {4.549},
        {4.55},
        {4.551},
        {4.552},
        {4.553},
        {4.554},
        {4.555},
        {4.556},
        {4.557},
        {4.558},
        {4.559},
        {4.56},
        {4.561},
        {4.562},
        {4.563},
        {4.564},
        {4.565},
        {4.566},
        {4.567},
        {4.568},
        {4.569},
        {4.57},
        {4.571},
        {4.572},
        {4.573},
        {4.574},
        {4.575},
        {4.576},
        {4.577},
        {4.578},
        {4.579},
        {4.58},
        {4.581},
        {4.582},
        {4.583},
        {4.584},
        {4.585},
        {4.586},
        {4.587},
        {4.588},
        {4.589},
        {4.59},
        {4.591},
        {4.592},
        {4.593},
        {4.594},
        {4.595},
        {4.596},
        {4.597},
        {4.598},
        {4.599},
        {4.6},
        {4.601},
        {4.602},
        {4.603},
        {4.604},
        {4.605},
        {4.606},
        {4.607},
        {4.608},
        {4.609},
        {4.61},
        {4.611},
        {4.612},
        {4.613},
        {4.614},
        {4.615},
        {4.616},
        {4.617},
        {4.618},
        {4.619},
        {4.62},
        {4.621},
        {4.622},
        {4.623},
        {4.624},
        {4.625},
        {4.626},
        {4.627},
        {4.628},
        {4.629},
        {4.63},
        {4.631},
        {4.632},
        {4.633},
        {4.634},
        {4.635},
        {4.636},
        {4.637},
        {4.638},
        {4.639},
        {4.64},
        {4.641},
        {4.642},
        {4.643},
        {4.644},
        {4.645},
        {4.646},
        {4.647},
        {4.648},
        {4.649},
        {4.65},
        {4.651},
        {4.652},
        {4.653},
        {4.654},
        {4.655},
        {4.656},
        {4.657},
        {4.658},
        {4.659},
        {4.66},
        {4.661},
        {4.662},
        {4.663},
        {4.664},
        {4.665},
        {4.666},
        {4.667},
        {4.668},
        {4.669},
        {4.67},
        {4.671},
        {4.672},
        {4.673},
        {4.674},
        {4.675},
        {4.676},
        {4.677},
        {4.678},
        {4.679},
        {4.68},
        {4.681},
        {4.682},
        {4.683},
        {4.684},
        {4.685},
        {4.686},
        {4.687},
        {4.688},
        {4.689},
        {4.69},
        {4.691},
        {4.692},
        {4.693},
        {4.694},
        {4.695},
        {4.696},
        {4.697},
        {4.698},
        {4.699},
        {4.7},
        {4.701},
        {4.702},
        {4.703},
        {4.704},
        {4.705},
        {4.706},
        {4.707},
        {4.708},
        {4.709},
        {4.71},
        {4.711},
        {4.712},
        {4.713},
        {4.714},
        {4.715},
        {4.716},
        {4.717},
        {4.718},
        {4.719},
        {4.72},
        {4.721},
        {4.722},
        {4.723},
        {4.724},
        {4.725},
        {4.726},
        {4.727},
        {4.728},
        {4.729},
        {4.73},
        {4.731},
        {4.732},
        {4.733},
        {4.734},
        {4.735},
        {4.736},
        {4.737},
        {4.738},
        {4.739},
        {4.74},
        {4.741},
        {4.742},
        {4.743},
        {4.744},
        {4.745},
        {4.746},
        {4.747},
        {4.748},
        {4.749},
        {4.75},
        {4.751},
        {4.752},
        {4.753},
        {4.754},
        {4.755},
        {4.756},
        {4.757},
        {4.758},
        {4.759},
        {4.76},
        {4.761},
        {4.762},
        {4.763},
        {4.764},
        {4.765},
        {4.766},
        {4.767},
        {4.768},
        {4.769},
        {4.77},
        {4.771},
        {4.772},
        {4.773},
        {4.774},
        {4.775},
        {4.776},
        {4.777},
        {4.778},
        {4.779},
        {4.78},
        {4.781},
        {4.782},
        {4.783},
        {4.784},
        {4.785},
        {4.786},
        {4.787},
        {4.788},
        {4.789},
        {4.79},
        {4.791},
        {4.792},
        {4.793},
        {4.794},
        {4.795},
        {4.796},
        {4.797},
        {4.798},
        {4.799},
        {4.8},
        {4.801},
        {4.802},
        {4.803},
        {4.804},
        {4.805},
        {4.806},
        {4.807},
        {4.808},
        {4.809},
        {4.81},
        {4.811},
        {4.812},
        {4.813},
        {4.814},
        {4.815},
        {4.816},
        {4.817},
        {4.818},
        {4.819},
        {4.82},
        {4.821},
        {4.822},
        {4.823},
        {4.824},
        {4.825},
        {4.826},
        {4.827},
        {4.828},
        {4.829},
        {4.83},
        {4.831},
        {4.832},
        {4.833},
        {4.834},
        {4.835},
        {4.836},
        {4.837},
        {4.838},
        {4.839},
        {4.84},
        {4.841},
        {4.842},
        {4.843},
        {4.844},
        {4.845},
        {4.846},
        {4.847},
        {4.848},
        {4.849},
        {4.85},
        {4.851},
        {4.852},
        {4.853},
        {4.854},
        {4.855},
        {4.856},
        {4.857},
        {4.858},
        {4.859},
        {4.86},
        {4.861},
        {4.862},
        {4.863},
        {4.864},
        {4.865},
        {4.866},
        {4.867},
        {4.868},
        {4.869},
        {4.87},
        {4.871},
        {4.872},
        {4.873},
        {4.874},
        {4.875},
        {4.876},
        {4.877},
        {4.878},
        {4.879},
        {4.88},
        {4.881},
        {4.882},
        {4.883},
        {4.884},
        {4.885},
        {4.886},
        {4.887},
        {4.888},
        {4.889},
        {4.89},
        {4.891},
        {4.892},
        {4.893},
        {4.894},
        {4.895},
        {4.896},
        {4.897},
        {4.898},
        {4.899},
        {4.9},
        {4.901},
        {4.902},
        {4.903},
        {4.904},
        {4.905},
        {4.906},
        {4.907},
        {4.908},
        {4.909},
        {4.91},
        {4.911},
        {4.912},
        {4.913},
        {4.914},
        {4.915},
        {4.916},
        {4.917},
        {4.918},
        {4.919},
        {4.92},
        {4.921},
        {4.922},
        {4.923},
        {4.924},
        {4.925},
        {4.926},
        {4.927},
        {4.928},
        {4.929},
        {4.93},
        {4.931},
        {4.932},
        {4.933},
        {4.934},
        {4.935},
        {4.936},
        {4.937},
        {4.938},
        {4.939},
        {4.94},
        {4.941},
        {4.942},
        {4.943},
        {4.944},
        {4.945},
        {4.946},
        {4.947},
        {4.948},
        {4.949},
        {4.95},
        {4.951},
        {4.952},
        {4.953},
        {4.954},
        {4.955},
        {4.956},
        {4.957},
        {4.958},
        {4.959},
        {4.96},
        {4.961},
        {4.962},
        {4.963},
        {4.964},
        {4.965},
        {4.966},
        {4.967},
        {4.968},
        {4.969},
        {4.97},
        {4.971},
        {4.972},
        {4.973},
        {4.974},
        {4.975},
        {4.976},
        {4.977},
        {4.978},
        {4.979},
        {4.98},
        {4.981},
        {4.982},
        {4.983},
        {4.984},
        {4.985},
        {4.986},
        {4.987},
        {4.988},
        {4.989},
        {4.99},
        {4.991},
        {4.992},
        {4.993},
        {4.994},
        {4.995},
        {4.996},
        {4.997},
        {4.998},
        {4.999},
        {5},
        {5},
        {5.5},
        {6},
        {6.5},
        {7},
        {7.5},
        {8},
        {8.5},
        {9},
        {9.5},
        {10},
        {10.5},
        {11},
        {11.5},
        {12},
        {12.5},
        {13},
        {13.5},
        {14},
        {14.5},
        {15},
        {15.5},
        {16},
        {16.5},
        {17},
        {17.5},
        {18},
        {18.5},
        {19},
        {19.5},
        {20},
        {20.5},
        {21},
        {21.5},
        {22},
        {22.5},
        {23},
        {23.5},
        {24},
        {24.5},
        {25},
        {25.5},
        {26},
        {26.5},
        {27},
        {27.5},
        {28},
        {28.5},
        {29},
        {29.5},
        {30},
        {30.5},
        {31},
        {31.5},
        {32},
        {32.5},
        {33},
        {33.5},
        {34},
        {34.5},
        {35},
        {35.5},
        {36},
        {36.5},
        {37},
        {37.5},
        {38},
        {38.5},
        {39},
        {39.5},
        {40},
        {40.5},
        {41},
        {41.5},
        {42},
        {42.5},
        {43},
        {43.5},
        {44},
        {44.5},
        {45},
        {45.5},
        {46},
        {46.5},
        {47},
        {47.5},
        {48},
        {48.5},
        {49},
        {49.5},
        {50},
        {50.5},
        {51},
        {51.5},
        {52},
        {52.5},
        {53},
        {53.5},
        {54},
        {54.5},
        {55},
        {55.5},
        {56},
        {56.5},
        {57},
        {57.5},
        {58},
        {58.5},
        {59},
        {59.5},
        {60},
        {60.5},
        {61},
        {61.5},
        {62},
        {62.5},
        {63},
        {63.5},
        {64},
        {64.5},
        {65},
        {65.5},
        {66},
        {66.5},
        {67},
        {67.5},
        {68},
        {68.5},
        {69},
        {69.5},
        {70},
        {70.5},
        {71},
        {71.5},
        {72},
        {72.5},
        {73},
        {73.5},
        {74},
        {74.5},
        {75},
        {75.5},
        {76},
        {76.5},
        {77},
        {77.5},
        {78},
        {78.5},
        {79},
        {79.5},
        {80},
        {80.5},
        {81},
        {81.5},
        {82},
        {82.5},
        {83},
        {83.5},
        {84},
        {84.5},
        {85},
        {85.5},
        {86},
        {86.5},
        {87},
        {87.5},
        {88},
        {88.5},
        {89},
        {89.5},
        {90},
        {90.5},
        {91},
        {91.5},
        {92},
        {92.5},
        {93},
        {93.5},
        {94},
        {94.5},
        {95},
        {95.5},
        {96},
        {96.5},
        {97},
        {97.5},
        {98},
        {98.5},
        {99},
        {99.5},
        {100}
    };
    // K_Max is restored here to the unconnected limit; connecting lowers it to 896.
    K_Max=1537;

    nucleo=SarlabInterfaceEJS.createConnection(this, "203.0.113.20", "443", "Ball and Hoop");
    
    try {
		// The VI at this address is wrapped so that every exchange happens only while it is both
		// connected and running.
		vi = new XmlRpcProtocol("http://localhost:2055") {

			@Override
			public boolean openVI() {
				return super.openVI("BallandHoop/app/BallandHoop_2.1.vi");
			}


			@Override
		    public void setValues(){
		        // setValuesLater is empty here, so setValues only triggers a sync with the VI.
		        if (this.isConnected() && isRunning()){
		            setValuesLater();
		            syncVI();
		        }
		    }

			@Override
			public void setValuesLater() {
			}

			@Override
			public void getValues() {
		        if (this.isConnected() && isRunning()){
		            getValuesLater();
		            syncVI();
		        }
			}

			@Override
			public void getValuesLater() {
			}

			@Override
			public boolean step() {
				boolean stepped=false;
		        // step reports true only when a sync was attempted; otherwise nothing is
		        // exchanged.
		        if (this.isConnected() && isRunning()){
		            stepped = true;
		            setValuesLater();
		            getValues();
		        }
		        return stepped;
			}			
		};
	} catch (Exception e) {
		e.printStackTrace();
	}
  }

  public void _initializeSolvers() {
  }

  /**
   * Initialization pages run in fixed order, and any page can stop the rest by setting
   * __shouldBreak. The solvers are initialized only if every page completed.
   */
  public void _initializeModel() {
    __shouldBreak=false;
    if (_isEnabled_initialization1) {
      _initialization1();
    }
    if (__shouldBreak) return;
    if (_isEnabled_initialization2) {
      _initialization2();
    }
    if (__shouldBreak) return;
    if (_isEnabled_initialization3) {
      _initialization3();
    }
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  
  public void _automaticResetSolvers() {
  }
  public void _resetSolvers() {
  }

  /**
   * The mode is derived in _evolution1 before _evolution2 exchanges data with the VI.
   */
  public void _stepModel() {
    __shouldBreak=false;
    if (_isEnabled_evolution1) {
      _evolution1();
    }
    if (__shouldBreak) return;
    if (_isEnabled_evolution2) {
      _evolution2();
    }
    if (__shouldBreak) return;
  }

  public void _updateModel() {
    __shouldBreak=false;
    if (_isEnabled_constraints1) {
      _constraints1();
    }
    if (__shouldBreak) return;
  }

  /**
   * KG is released here, so no table lookup may run after this point.
   */
  public void _freeMemory() {
    getSimulation().setEnded();
    KG = null;
    System.gc();
  }
  public double angleRefH_r = 0.0;
  public String play_test = "Play";
  public String conn_text = "No";
  public boolean booleancon = false;
  public boolean booleanind = false;
  public boolean isRunning = false;
  public int buffer = 0;
  public int bufferCB = 0;
  public int bufferImage = 0;
  public String exchangedVariables1 = "Frec(con),SP_Hoop(con),Ring(con),Kp(con),Ti(con),Tau(con),K(con),stop(con),SP_Hoop_r(ind),HA(ind),BA(ind),U(ind)";
  public double chi_r = 0.0;
  public double AngleH_r = 0.0;
  public double Tau_r;
  public double y_r;
  public double Td_VH = 0.0;
  public double Ti_VH = 0.5492;
  public double Kp_VH = 2.08;
  public double constantTau = 0.0;
  public double angleRefH = 0.0;
  public double t = 0.0;
  public double dt = 0.05;
  public String acc = "init";
  public double K = 0.0;
  public boolean connected = false;
  public String conbutton = "Connect";
  public double PI = Math.PI;
  public double ejsTime = 0.0;
  public double Ts = 0.05;
  public String stringURL = "http://localhost:8081/axis-cgi/jpg/image.cgi?resolution=480x360";
  public String cam = "http://203.0.113.10/axis-cgi/mjpg/video.cgi";
  public boolean isMJPEG = false;
  public int delay = 1;
  public Object videocam = null;
  public double fps = 0.0;
  public double limsuptheta = 400.0;
  public double liminftheta = -400.0;
  public double liminfchi = -120.0;
  public double limsupchi = 120.0;
  public double MaxR = 0.168031720;
  public double dist = 0.0;
  public double distmax = 0.0950;
  public double f = 1.1590;
  public double fmin = 0.7;
  public double fmax = 2.7;
  public double fini = 1.7;
  public boolean visible_hoop = false;
  public double Kc = 1.0002;
  public double Kv = 0.21657;
  public boolean v_zeros = false;
  public boolean v_linear = false;
  public boolean v_nolinear = true;
  public boolean v_ball = true;
  public boolean v_hoop = true;
  public boolean v_manual = false;
  public boolean v_init = true;
  public boolean v_tau = true;
  public boolean v_y = true;
  public double angH = 0.0;
  public double angB = 0.0;
  public int sel = 0;
  public double amp = 0.3;
  public int ks = 0;
  public int kxx = 0;
  public double KG[][];
  public double K_Max = 1537;

  public double Ked;
  public SarlabInterfaceEJS nucleo;

  public XmlRpcProtocol vi;
  
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_initialization3 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution2 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   * Page names must match exactly, including the accented one. Each matching name toggles its
   * flag; an unknown name only prints a warning.
   */
  public void _setPageEnabled(String _page, boolean _value) {
    boolean found = false;
    if ("Init Page".equals(_page)) {
      found = true;
      _isEnabled_initialization1 = _value;
    }
    if ("P\u00E1gina Inicio".equals(_page)) {
      found = true;
      _isEnabled_initialization2 = _value;
    }
    if ("setLook".equals(_page)) {
      found = true;
      _isEnabled_initialization3 = _value;
    }
    if ("Evolution".equals(_page)) {
      found = true;
      _isEnabled_evolution1 = _value;
    }
    if ("Intercambio Continuo".equals(_page)) {
      found = true;
      _isEnabled_evolution2 = _value;
    }
    if ("Cons Page".equals(_page)) {
      found = true;
      _isEnabled_constraints1 = _value;
    }
    if (!found) {
      System.out.println("_setPageEnabled() warning. Page not found: " + _page);
    }
  }

/* EJS comment: Initialization of the model. Any additional use-defined code can be added here.
 * @return void
 */
public void _initialization1() {

nucleo.connect();
visible_hoop = false;

// The receiver is created before _play() so that the evolution step can cast videocam and fetch
// frames from it.
videocam = new VideoReceiver(stringURL,"app",isMJPEG,"HTTP",delay);
Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
  _play();

} // End of _initialization1() method.
/* EJS comment: Initialization of the model. Any additional use-defined code can be added here.
 * @return void
 */
public void _initialization2() {

} // End of _initialization2() method.
/* EJS comment: Initialization of the model. Any additional use-defined code can be added here.
 * @return void
 */
public void _initialization3() {
	

  try {
     UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
 	} catch (Exception e) {
	}
  // The component tree is refreshed so that the already built Frame picks up the Nimbus look; if
  // Nimbus cannot be set, the current look is kept.
  SwingUtilities.updateComponentTreeUI(_view.getContainer("Frame"));

} // End of _initialization3() method.
/* EJS comment: Evolution of the model at each step. Any additional use-defined code can be added here.
 * @return void
 */
public void _evolution1() {


// sel codes the mode for the VI's "Ring" input: zeros=0, hoop=1, man=2, ball=4, and anything else
// (including init)=3. The mode buttons send these same codes.
if(acc=="hoop")
	sel=1;
	else if(acc=="ball")
	sel=4;
	else if(acc=="man"){
	sel=2;
	}
	else if(acc=="zeros")
	sel=0;

	else{
	sel=3;
	}
	

} // End of _evolution1() method.
/* EJS comment: Evolution of the model at each step. Any additional use-defined code can be added here.
 * @return void
 */
public void _evolution2() {

long timeA = System.currentTimeMillis();
// ejsTime holds milliseconds and starts at 0, so the first interval is very large and the first
// step reads values immediately.
double interval = ( timeA - ejsTime)/1000.0;

  if(vi.isConnected()){
	
	// A frame is fetched on every step while the VI is connected, independent of the Ts read
	// interval.
	getVideo();
    
    if(vi.isRunning()){
	    if(interval>=Ts){
	    	// t advances by exactly Ts per accepted read, not by the real elapsed time. With
	    	// Ts=0.05 and a 0.12 s gap, t still grows by 0.05.
	    	t = t + Ts;
	    	// Stamping the read time here makes the next read wait at least Ts seconds of wall
	    	// time.
	    	ejsTime = timeA;
	    	// These names must match the indicator names listed in exchangedVariables1 (SP_Hoop_r,
	    	// HA, BA, U).
	    	angleRefH_r = vi.getDouble("SP_Hoop_r");
	    	AngleH_r =vi.getDouble("HA");
	    	chi_r = vi.getDouble("BA");
	      	Tau_r= vi.getDouble("U");
	    }
	 } 
    
  }

} // End of _evolution2() method.
/* EJS comment: Constraints of the model after each relaxation step. Any additional use-defined code can be added here.
 * @return void
 */
public void _constraints1() {


} // End of _constraints1() method.

/**
 * videocam must already hold a VideoReceiver; the image is updated only while the receiver is
 * connected.
 */
public void getVideo(){
		if (((VideoReceiver) videocam).isConnected()) {
			_view.Imagen.setImage(((VideoReceiver) videocam).getImage());
		}

}
/**
 * connect is called only when the receiver is not yet connected, so repeated calls do nothing.
 */
public void connectVideo(){
	if((((VideoReceiver)videocam).isConnected()!= true))
		((VideoReceiver)videocam).connect();
}
	
public void disconnectVideo(){
	if(((VideoReceiver)videocam).isConnected()== true)
		((VideoReceiver)videocam).disconnect();

}/* EJS comment: This method is called when the window is closed.
 * @return void
 */
public void _method_for_Frame_onClosing() {

	// The VI is stopped, then closed, then disconnected, and only after that is the video link
	// dropped. The nucleo session, opened at initialization, is closed in any case.
	if(vi.isConnected()){
		
		vi.stopVI();
		vi.closeVI();
		vi.disconnect();
		disconnectVideo();
	}
	nucleo.disconnect();
	

} // End of _method_for_Frame_onClosing() method.

/* EJS comment: gets the minimum value for the associated variable.
 * @return double
 */
public double _method_for_DrawingPanel_minimumX() {

	// The drawing area is symmetric about the origin, with a half-width of MaxR.
	return -MaxR;

} // End of _method_for_DrawingPanel_minimumX() method.
/* EJS comment: gets the minimum value for the associated variable.
 * @return double
 */
public double _method_for_DrawingPanel_minimumY() {

	return -MaxR;

} // End of _method_for_DrawingPanel_minimumY() method.


/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Draw_size_action() {


} // End of _method_for_Draw_size_action() method.

/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_Frec_visible() {

	return acc =="zeros";

} // End of _method_for_Frec_visible() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Freccc_action() {
 if(acc=="zeros")
vi.setValue("Frec",f);

} // End of _method_for_Freccc_action() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_frec_pressaction() {
 // The run is paused while the frequency slider is held; _method_for_frec_action resumes it.
 _pause();

} // End of _method_for_frec_pressaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_frec_dragaction() {
 // The frequency is streamed to the VI during the drag only in zeros mode and only while
 // connected.
 if(acc=="zeros")
	if(vi.isConnected())
		vi.setValue("Frec",f);

} // End of _method_for_frec_dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_frec_action() {
 if(vi.isConnected()!= true){
	}
_play();		

} // End of _method_for_frec_action() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_Hoop_Ref_visible() {

	return acc=="hoop";

} // End of _method_for_Hoop_Ref_visible() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_value_action() {

		if(acc=="hoop")
			if(vi.isConnected()){
				// The hoop setpoint is clamped to the range 60 to 220 before it is sent. An
				// out-of-range value is replaced by the nearest bound and an alert is shown.
				if(this.angH>220){
					this.angH=220;
					_view.alert("Experiment", "Ball and Hoop " , "Angle out of range Ref<220");}
				else if(this.angH<60){
					this.angH=60;
					_view.alert("Experiment", "Ball and Hoop " , "Angle out of range Ref>60");}
				vi.setValue("SP_Hoop",this.angH);System.out.println("Angle sent");
							
	}
} // End of _method_for_value_action() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_HRef_pressaction() {

} // End of _method_for_HRef_pressaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_HRef_dragaction() {
 if(acc =="hoop")
	if(vi.isConnected()){
}
		
} // End of _method_for_HRef_dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_HRef_action() {
 
	visible_hoop=true; 
	
	// This converts radians to degrees, for example 0.5 rad × 180/π ≈ 28.65.
	angH=angleRefH*(180/PI);
if (acc =="hoop"){
	if(vi.isConnected())
	vi.setValue("SP_Hoop",angH);
		
}

} // End of _method_for_HRef_action() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_Ball_Ref_visible() {

	return acc=="ball";

} // End of _method_for_Ball_Ref_visible() method.
/* EJS comment: gets the minimum value for the associated variable.
 * @return double
 */
public double _method_for_Ball_Refr_minimum() {

	// The ball reference range is ±π/6 rad, that is, ±30°.
	return -PI/6;

} // End of _method_for_Ball_Refr_minimum() method.
/* EJS comment: gets the maximum value for the associated variable.
 * @return double
 */
public double _method_for_Ball_Refr_maximum() {

	return PI/6;

} // End of _method_for_Ball_Refr_maximum() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Ball_Refr_pressaction() {

 // Pausing while the slider is pressed keeps the evolution from running against a half-set value;
 // it resumes on release.
 visible_hoop=true; 
  _pause();

} // End of _method_for_Ball_Refr_pressaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Ball_Refr_action() {
 
 visible_hoop=false; 
 _play();

} // End of _method_for_Ball_Refr_action() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_Tau__visible() {

	return acc=="man";

} // End of _method_for_Tau__visible() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for__Tau__pressaction() {

 _pause();

} // End of _method_for__Tau__pressaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for__Tau__dragaction() {
 // The manual torque is streamed during the drag only in man mode and only while connected.
 if(acc=="man"){
	if(vi.isConnected())
						vi.setValue("Tau",constantTau);
	}

} // End of _method_for__Tau__dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for__Tau__action() {
 _play();

} // End of _method_for__Tau__action() method.
/* EJS comment: This method is called when the user presses the button. The button title on the interface will change.
 * @return void
 */
public void _method_for_Connect_action() {


// One try of vi.connect() a press: when no VI answers, the lab stays unconnected and the button
// can be pressed again.
if(connected!=true){
	System.out.println("Conectando.....");
		vi.connect();
	if(!vi.isConnected()) return;
	connected= true;
	conn_text="Yes";
	
	connectVideo();
	conbutton="Disconnect";
	// Once connected, the K limit and the theta range are narrowed from their reset values (1537,
	// -400..400) to 896 and 0..280.
	K_Max=896;
	liminftheta=0;
	limsuptheta=280;

	// The VI must be opened and run before the mode value is written. The "Ring" value sent is the
	// current sel.
	if(vi.isConnected()){System.out.println("1");
		vi.openVI();
		System.out.println("2");
		vi.runVI();
		System.out.println("3. Run");
		vi.setValue("Ring",sel);
			}
	
	
}
else{
	// Disconnecting happens only when the VI is still connected; otherwise the video and nucleo
	// connections are left as they are.
	if(vi.isConnected()){
		vi.stopVI();
		vi.closeVI();
		vi.disconnect();
		disconnectVideo();
		nucleo.disconnect();
	}
	connected=false;
	conn_text="No";
	conbutton="Connect";
}

} // End of _method_for_Connect_action() method.

/* EJS comment: This method is called when the user presses the button. The button title on the interface will change.
 * @return void
 */
public void _method_for_Init_actionon() {
	
		// Each mode button sets acc and sel together and pushes sel to "Ring" only when connected,
		// so the VI mode follows the button once a connection exists.
		acc="init";
		sel=3;
		if(vi.isConnected())
			vi.setValue("Ring",sel);
} // End of _method_for_Init_actionon() method.

/* EJS comment: This method is called when the user presses the button. The button title on the interface will change.
 * @return void
 */
public void _method_for_Zeros_actionon() {
	
		acc="zeros";
		sel=0;
		if(vi.isConnected())
			vi.setValue("Ring",sel);

} // End of _method_for_Zeros_actionon() method.
/* EJS comment: This method is called when the user presses the button. The button title on the interface will change.
 * @return void
 */
public void _method_for_Hoop__actionon() {
	
		acc="hoop";
		sel=1;
		// Hoop mode shows the hoop view and hides y. Manual mode hides both.
		v_y=false;
		v_hoop=true;
		if(vi.isConnected())
			vi.setValue("Ring",sel);
		_play();

} // End of _method_for_Hoop__actionon() method.

/* EJS comment: This method is called when the user presses the button. The button title on the interface will change.
 * @return void
 */
public void _method_for_Manual_actionon() {
	
		acc="man";
		sel=2;
		v_y=false;
		v_hoop=false;
		if(vi.isConnected())
			vi.setValue("Ring",sel);
} // End of _method_for_Manual_actionon() method.

/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Tau2_dragaction() {


} // End of _method_for_Tau2_dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Tau2_action() {

if(acc=="man")
	vi.setValue("Tau",constantTau);

} // End of _method_for_Tau2_action() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Kp_VH_dragaction() {


} // End of _method_for_Kp_VH_dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Kp_VH_action() {
if(acc=="hoop")
	if(vi.isConnected())
			vi.setValue("Kp",Kp_VH);

} // End of _method_for_Kp_VH_action() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Ti_VH_dragaction() {


} // End of _method_for_Ti_VH_dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Ti_VH_action() {
if(acc=="hoop")
	if(vi.isConnected())
			vi.setValue("Ti",Ti_VH);

} // End of _method_for_Ti_VH_action() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Td_VH_dragaction() {


} // End of _method_for_Td_VH_dragaction() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_Td_VH_action() {

if(acc=="hoop")
	vi.setValue("Td",Td_VH);

} // End of _method_for_Td_VH_action() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_amp_enabled() {

	return acc=="zeros";

} // End of _method_for_amp_enabled() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_Ref_r_visible() {

	// The real reference is shown only in hoop mode once connected.
	return acc=="hoop" && connected;

} // End of _method_for_Ref_r_visible() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_plottingPanel_visible() {

	return acc.equals("zeros");

} // End of _method_for_plottingPanel_visible() method.
/* EJS comment: calculates the value of the variable associated to the component.
 * @return double
 */
public double _method_for_y_y() {

	// Worked example: AngleH_r=120 and chi_r=10 give (120 - 20)/6.5 ≈ 15.38.
	return (AngleH_r - (30-chi_r))/6.5 ;

} // End of _method_for_y_y() method.
/* EJS comment: This method is called when the value associated to the component changes.
 * @return void
 */
public void _method_for_K_Value_action() {
for(int i=0;i<KG.length;i++){
	// The comparison is exact double equality, so Ked must be one of the table values. If nothing
	// matches, kxx keeps its previous index. For the repeated 5 the first row, 1400, wins.
	if (Ked == KG[i][0]) {
				kxx = i;
				break;
			}
}
	

} // End of _method_for_K_Value_action() method.
/* EJS comment: This method is called when the user drags the  slider by moving the cursor. The default action does nothing.
 * @return void
 */
public void _method_for_deslizador_dragaction() {

	// The slider moves kxx over table rows, so K is always a table value. For example, kxx=150
	// gives K=1.5, and kxx=1402 gives K=5.5.
	K = KG[kxx][0];
	// Ked is kept equal to K so that the lookup in _method_for_K_Value_action finds this same row
	// again.
	Ked = K;

} // End of _method_for_deslizador_dragaction() method.
/* EJS comment: This method is called when the value associated to the slider changes and the user stops dragging it.
 * @return void
 */
public void _method_for_deslizador_action() {
if(acc=="hoop")if(vi.isConnected()){
	// Only gains up to 4.73 are written to the VI. A larger K stays in the model and is never
	// sent.
	if(K<=4.73)
		vi.setValue("K", K);
}

} // End of _method_for_deslizador_action() method.
/* EJS comment: defines if the component is visible or not.
 * @return boolean
 */
public boolean _method_for_hoop_angle_enabled() {

	return (acc=="init" || acc=="hoop" || acc=="zeros" || acc=="man");

} // End of _method_for_hoop_angle_enabled() method.

}
