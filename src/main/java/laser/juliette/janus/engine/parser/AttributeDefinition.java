/*
 * Describes one event attribute of a protocol and writes Java source for it. The output is a field
 * with its setter and getter, plus the statements that copy the attribute between the generated
 * event class and a protocol event. The name must be non-empty, because each generator upper-cases
 * its first character.
 */
package laser.juliette.janus.engine.parser;

import java.io.FileWriter;
import java.io.IOException;

public class AttributeDefinition
{
  private String name;

  private String type;

  private boolean list;

  AttributeDefinition(String name, String type, boolean list)
  {
    this.name = name;
    this.type = type;
    this.list = list;
  }

  public String getName()
  {
    return name;
  }

  public String getType()
  {
    return type;
  }

  public boolean isList()
  {
    return list;
  }

  void generate(FileWriter writer) throws IOException
  {
    String javatype = null;

    if (!list)
    {
      javatype = type;
    }
    else
    {
      javatype = "TODO";
    }

    writer.write("  " + javatype + " " + name + ";\n");

    String capName = name.substring(0, 1).toUpperCase() + name.substring(1);
    writer.write("  public void set" + capName + "(" + javatype
        + " value) {\n");
    writer.write("    this." + name + " = value;\n");
    writer.write("  }\n");
    writer.write("  public " + javatype + " get" + capName + "() {\n");
    writer.write("    return " + name + ";\n");
    writer.write("  }\n");
  }

  /**
   * For name count and type int this writes result.setCount(event.getInt("count")); so the value
   * is read from the protocol event by attribute name.
   */
  void generateToEventObject(FileWriter writer) throws IOException
  {
    String capName = name.substring(0, 1).toUpperCase() + name.substring(1);
    String capType = convertType(type);
    writer.write("      result.set" + capName + "(event.get" + capType
        + "(\"" + name + "\"));\n");
  }

  void generateToProtocolEvent(FileWriter writer, String eventclass)
      throws IOException
  {
    String capName = name.substring(0, 1).toUpperCase() + name.substring(1);
    String capType = convertType(type);
    writer.write("      event.set" + capType + "(\"" + name + "\", ((" + eventclass + ")object).get"
        + capName + "());\n");
  }

  /**
   * Upper-cases the first letter of a scalar type, so int gives Int and string gives String; list
   * attributes give null.
   */
  private String convertType(String type)
  {
    String javatype = null;

    if (!list)
    {
      javatype = type.substring(0, 1).toUpperCase() + type.substring(1);
    }
    else
    {
      // TODO handle arrays. need to know what to do when list
      javatype = null;
    }

    return javatype;
  }

}
