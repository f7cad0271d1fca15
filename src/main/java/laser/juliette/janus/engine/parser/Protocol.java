/*
 * Represents a named protocol with its event definitions, finds definitions by name, and generates
 * Java source for them. Generation makes a package directory from the dotted name and has each
 * definition write its own files. It then writes an EventFactory whose two methods convert between
 * generic protocol events and generated event objects.
 */
package laser.juliette.janus.engine.parser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class Protocol {
  private String name;
  private List<EventDefinition> defs;
  
  Protocol(String name, List<EventDefinition> defs) {
    this.name = name;
    this.defs = defs;
  }
  
  public String getName() {
    return name;
  }
  
  /**
   * Linear search by exact name that returns the first match, or null if none matches.
   */
  public EventDefinition find(String name) {
    for (EventDefinition def : defs) {
      if (def.getName().equals(name)) {
        return def;
      }
    }
    return null;
  }
  
  public void generate(File destination) throws IOException {
    // For example, a protocol named a.b writes into destination/a/b.
    File pd = new File(destination, name.replace(".", "/"));
    pd.mkdirs();
    for (EventDefinition def : defs) {
      def.generate(pd, name);
    }
    generateFactory(pd, name);
  }

  private void generateFactory(File pd, String name) throws IOException {
    File ff = new File(pd, "EventFactory.java");
    FileWriter fw = new FileWriter(ff);
    
    fw.write("package " + name + ";\n");
    fw.write("import laser.juliette.janus.client.JanusEventObject;\n");
    fw.write("import laser.juliette.janus.protocol.ProtocolEvent;\n");
    fw.write("public class EventFactory extends laser.juliette.janus.client.EventFactory {\n");
    
    fw.write("  public JanusEventObject toJanusEventObject(ProtocolEvent event) {\n");
    // Only non-abstract definitions emit a conversion branch; any event that no branch handles
    // reaches the generated throw.
    for (EventDefinition def : defs) {
      if (!def.isAbstract()) {
        def.generateToEventObject(fw, this, name);
      }
    }
    fw.write("    throw new RuntimeException(\"Unrecognized event class \" + event.getEventClass());\n");
    fw.write("  }\n");

    fw.write("  public ProtocolEvent toProtocolEvent(JanusEventObject object) {\n");
    for (EventDefinition def : defs) {
      if (!def.isAbstract()) {
        def.generateToProtocolEvent(fw, this, name);
      }
    }
    fw.write("    throw new RuntimeException(\"Unrecognized event class \" + object.getClass().getName());\n");
    fw.write("  }\n");

    fw.write("}\n");
    fw.close();
  }
}
