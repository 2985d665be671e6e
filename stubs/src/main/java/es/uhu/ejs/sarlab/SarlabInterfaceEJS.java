/*
 * Stand-in for the lab-access and tunnelling service's session, a sign-in and gateway service that
 * is not rebuilt. It keeps the address, port and experience it is given and whether it is
 * connected, logs one line per call, and opens no connection at all: where the real service would
 * forward the lab's ports to this machine, the stand-in remote lab (standin.RemoteLab) listens on
 * them directly.
 */
package es.uhu.ejs.sarlab;

import org.colos.ejs.library.Model;

public class SarlabInterfaceEJS {
  private final String host, port, experience;
  private boolean connected;

  private SarlabInterfaceEJS(String host, String port, String experience) {
    this.host = host;
    this.port = port;
    this.experience = experience;
  }

  public static SarlabInterfaceEJS createConnection(Model model, String host, String port, String experience) {
    System.out.println("Lab access (stand-in): session for \"" + experience + "\" at " + host + ":" + port);
    return new SarlabInterfaceEJS(host, port, experience);
  }

  public void connect() {
    connected = true;
    System.out.println("Lab access (stand-in): connect to \"" + experience + "\"");
  }

  public void disconnect() {
    connected = false;
    System.out.println("Lab access (stand-in): disconnect from \"" + experience + "\"");
  }

  public boolean isConnected() { return connected; }
}
