/*
 * Describes one protocol event type with an optional supertype and its own attributes, and writes
 * Java source for it. getAllAttributes resolves the supertype chain through the Protocol, so
 * inherited attributes come first. generate writes one class file per event, while the two
 * conversion methods emit if-blocks into a shared writer, each matching one fully qualified class
 * name and copying every attribute, inherited ones included.
 */
package laser.juliette.janus.engine.parser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EventDefinition {
	private String name;
	private String parent;
	private boolean abs;
	private List<AttributeDefinition> attrs;
	
	EventDefinition(String name, String parent, boolean abs, List<AttributeDefinition> attrs) {
		this.name = name;
		this.parent = parent;
		this.abs = abs;
		this.attrs = attrs;
	}

	public String getName() {
		return name;
	}
	
	public String getSuperTypeName() {
		return parent;
	}
	
	public boolean isAbstract() {
		return abs;
	}
	
	public List<AttributeDefinition> getAllAttributes(Protocol protocol) {
		List<AttributeDefinition> result = new ArrayList<AttributeDefinition>();
		if (parent != null) {
			// Recursion puts the supertype's attributes first: if B extends A, A has x and B has
			// y, the result is [x, y].
			result.addAll(protocol.find(parent).getAllAttributes(protocol));
		}
		
		result.addAll(attrs);
		return result;
	}
	
	void generate(File path, String pkg)
		throws IOException
	{
		File file = new File(path, name+".java");
		FileWriter writer = new FileWriter(file);
		writer.write("package "+pkg+";\n");
		writer.write("public");
		if (abs)
			writer.write(" abstract");
		writer.write(" class "+name+" extends ");
		if (parent == null)
			writer.write("laser.juliette.janus.client.JanusEventObject");
		else
			writer.write(parent);
		writer.write(" {\n");
		writer.write("  public "+name+"() {\n");
		writer.write("    super();\n");
		writer.write("  }\n");
		writer.write("  public "+name+"(Object source) {\n");
		writer.write("    super(source);\n");
		writer.write("  }\n");
		
		// Only the event's own attributes are written; inherited ones come from the generated
		// superclass.
		for (AttributeDefinition attr : attrs)
			attr.generate(writer);
		
		writer.write("}\n");
		writer.close();
	}
	
	void generateToEventObject(FileWriter writer, Protocol protocol, String pkg)
		throws IOException
	{
		writer.write("    if (event.getEventClass().equals(\""+pkg+"."+name+"\")) {\n");
		writer.write("      "+name+" result = new "+name+"(source);\n");
		
		for (AttributeDefinition attr : getAllAttributes(protocol))
			attr.generateToEventObject(writer);
		
		writer.write("      return result;\n");
		writer.write("    }\n");
	}
	
	void generateToProtocolEvent(FileWriter writer, Protocol protocol, String pkg)
		throws IOException
	{
		writer.write("    if (object.getClass().getName().equals(\""+pkg+"."+name+"\")) {\n");
		writer.write("      ProtocolEvent event = new ProtocolEvent(object.getClass().getName());\n");
		
		for (AttributeDefinition attr : getAllAttributes(protocol))
			attr.generateToProtocolEvent(writer, name);
		
		writer.write("      return event;\n");
		writer.write("    }\n");
	}
}
