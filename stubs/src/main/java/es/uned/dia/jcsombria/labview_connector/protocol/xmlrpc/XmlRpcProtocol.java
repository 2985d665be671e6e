/*
 * Replacement for the client of a LabVIEW VI server reached over XML-RPC, which no registry serves.
 * It calls the server at the URL it is given with org.apache.xmlrpc's client. The server methods
 * are those that the stand-in remote lab (standin.RemoteLab) answers: connect, openVI(path), runVI,
 * stopVI, closeVI, setValue(name, value), getValue(name), syncVI and disconnect.
 * Subclasses supply the hooks that fit their VI: which VI to open and what a step exchanges.
 */
package es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

public abstract class XmlRpcProtocol {
  private final XmlRpcClient client = new XmlRpcClient();
  private volatile boolean connected, running;

  public XmlRpcProtocol(String url) throws MalformedURLException {
    XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
    config.setServerURL(new URL(url));
    config.setConnectionTimeout(2000);
    config.setReplyTimeout(5000);
    client.setConfig(config);
  }

  /** Connected when the server answers; when none does, it stays unconnected. */
  public void connect() { connected = call("connect") != null; }
  public boolean isConnected() { return connected; }

  public void disconnect() {
    if (connected) call("disconnect");
    connected = running = false;
  }

  public boolean openVI(String path) { return Boolean.TRUE.equals(call("openVI", path)); }
  public void runVI() { running = Boolean.TRUE.equals(call("runVI")); }
  public boolean isRunning() { return running; }

  public void stopVI() {
    call("stopVI");
    running = false;
  }

  public void closeVI() {
    call("closeVI");
    running = false;
  }

  /** Writes a control of the VI; nothing is sent while unconnected. */
  public void setValue(String name, int value) { if (connected) call("setValue", name, value); }
  public void setValue(String name, double value) { if (connected) call("setValue", name, value); }

  /** Reads a control or indicator of the VI: NaN when the server does not answer. */
  public double getDouble(String name) {
    Object value = call("getValue", name);
    return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
  }

  /** Returns once the VI has taken every value written before. */
  public void syncVI() { call("syncVI"); }

  public abstract boolean openVI();
  public abstract void setValues();
  public abstract void setValuesLater();
  public abstract void getValues();
  public abstract void getValuesLater();
  public abstract boolean step();

  private Object call(String method, Object... params) {
    try {
      return client.execute(method, params);
    } catch (XmlRpcException exc) {
      System.err.println("VI server, " + method + ": " + exc.getMessage());
      return null;
    }
  }
}
