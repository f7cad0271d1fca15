/*
 * Generates Java sources for the example protocol into a temporary folder and compiles them with
 * the system compiler. It compiles them against the classes that hold JanusEventObject, then loads
 * them in a child class loader. The generated EventFactory must turn a ProtocolEvent into an
 * instance of the matching generated class and back again, keeping every attribute value.
 */
package laser.juliette.janus.engine.parser;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import laser.juliette.janus.client.EventFactory;
import laser.juliette.janus.client.JanusEventObject;
import laser.juliette.janus.client.JanusInterface;
import laser.juliette.janus.protocol.ProtocolEvent;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void generatedClassesCompileAndConvert() throws Exception {
    File dir = folder.getRoot();
    BindingReader.read(new InputStreamReader(getClass().getResourceAsStream("/demo.janus")))
        .getProtocol().generate(dir);

    // The code source of JanusEventObject is the jar or class folder of the client library, which
    // the generated classes need at compile time.
    String library = new File(JanusEventObject.class.getProtectionDomain().getCodeSource()
        .getLocation().toURI()).getPath();
    List<String> options = new ArrayList<String>(Arrays.asList("-d", dir.getPath(), "-classpath", library));
    // Sources are generated in a folder named demo, which matches the package of the generated
    // classes.
    for (File source : new File(dir, "demo").listFiles()) {
      options.add(source.getPath());
    }
    // run returns 0 on success, and the null streams mean the standard ones are used.
    Assert.assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
        options.toArray(new String[0])));

    // With the test's loader as parent, the generated classes share the test's JanusEventObject
    // and EventFactory types, so the casts below work.
    ClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader());
    EventFactory factory = (EventFactory) loader.loadClass("demo.EventFactory").getDeclaredConstructor().newInstance();
    // A proxy whose handler returns null for every call gives the generated events a source
    // without a live connection.
    factory.setSource((JanusInterface) Proxy.newProxyInstance(loader,
        new Class<?>[] { JanusInterface.class }, (proxy, method, args) -> null));

    ProtocolEvent offer = new ProtocolEvent("demo.Offer");
    offer.setString("step", "Write");
    offer.setInt("pid", 3);
    JanusEventObject object = factory.toJanusEventObject(offer);
    Assert.assertEquals("demo.Offer", object.getClass().getName());
    ProtocolEvent back = factory.toProtocolEvent(object);
    Assert.assertEquals("demo.Offer", back.getEventClass());
    Assert.assertEquals("Write", back.getString("step"));
    Assert.assertEquals(3, back.getInt("pid"));
  }
}
