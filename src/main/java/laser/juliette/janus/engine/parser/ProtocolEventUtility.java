/*
 * Converts between protocol attribute blocks and plain name-to-value maps. createProtocolEvent
 * builds an event from a map, and toMap flattens the state parameters plus the current scope's
 * attributes into one map for guard evaluation. Task ids are translated to and from agenda items
 * through the binding context.
 */
package laser.juliette.janus.engine.parser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.UnknownParameter;
import laser.juliette.janus.client.PID;
import laser.juliette.janus.client.Task;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;

class ProtocolEventUtility {
  /**
   * Copies each parameter into a new event, choosing the setter by the value's simple class name;
   * tasks and agenda items are recognised by type. A null value throws NullPointerException, and
   * an unlisted type throws RuntimeException.
   */
  static ProtocolEvent createProtocolEvent(String name, Map<String, Object> parameters, StateContext context) {
    ProtocolEvent result = new ProtocolEvent(name);
    for (String pname : parameters.keySet()) {
      Object obj = parameters.get(pname);
      // Arrays report simple names such as String[], so one string comparison tells scalars and
      // lists apart.
      String cn = obj.getClass().getSimpleName();
      if (cn.equals("Boolean")) {
        result.setBoolean(pname, (Boolean)obj);
      } else if (cn.equals("Boolean[]")) {
        result.setBooleanList(pname, Arrays.asList((Boolean[])obj));
      } else if (cn.equals("Float")) {
        result.setFloat(pname, (Float)obj);
      } else if (cn.equals("Float[]")) {
        result.setFloatList(pname, Arrays.asList((Float[])obj));
      } else if (cn.equals("Integer")) {
        result.setInt(pname, (Integer)obj);
      } else if (cn.equals("Integer[]")) {
        result.setIntegerList(pname, Arrays.asList((Integer[])obj));
      } else if (cn.equals("String")) {
        result.setString(pname, (String)obj);
      } else if (cn.equals("String[]")) {
        result.setStringList(pname, Arrays.asList((String[])obj));
      } else if (obj instanceof Task) {
        result.setTask(pname, ((Task)obj).getID());
      } else if (cn.equals("PID")) {
        result.setPID(pname, ((PID)obj).getID());
      } else if (obj instanceof AgendaItem) {
        result.setTask(pname, context.getBindingContext().toTaskID((AgendaItem)obj));
      } else {
        throw new RuntimeException("Unknown field type: " + cn);
      }
    }
    return result;
  }

  static Map<String, Object> toMap(RuleContext context) {
    Map<String, Object> result = new HashMap<String, Object>();
    // State parameters are added first and the scope's values second, so the scope's value wins
    // when a name is in both.
    addBlock(context.getStateContext().getParameters(), result, context.getStateContext().getBindingContext());
    if (context.getScope() instanceof ProtocolEvent) {
      AttributeBlock pe = (ProtocolEvent)context.getScope();
      addBlock(pe, result, context.getStateContext().getBindingContext());
    } else {
      // Any scope other than a ProtocolEvent is cast to AgendaItem, so a scope of another type
      // throws ClassCastException.
      AgendaItem ai = (AgendaItem)context.getScope();
      try {
	for (String p : ai.parameterNames()) {
	  result.put(p, ai.getParameter(p));
	}
      } catch (AMSException e) {
	e.printStackTrace();
      } catch (UnknownParameter e) {
	e.printStackTrace();
      }
    }
    return result;
  }    

  private static void addBlock(AttributeBlock pe, Map<String, Object> result, BindingContext bc) {
    result.putAll(pe.getBooleanMap());
    result.putAll(pe.getBooleanListMap());
    result.putAll(pe.getFloatMap());
    result.putAll(pe.getFloatListMap());
    result.putAll(pe.getIntegerMap());
    result.putAll(pe.getIntegerListMap());
    result.putAll(pe.getStringMap());
    result.putAll(pe.getStringListMap());
    // PID and task attributes are stored as ints, so they are wrapped: PIDs as PID objects, tasks
    // as the agenda items the binding context maps them to.
    for (Map.Entry<String, Integer> pidmap : pe.getPIDMap().entrySet()) {
      result.put(pidmap.getKey(), new PID(pidmap.getValue()));
    }
    for (Map.Entry<String, Integer> taskmap : pe.getTaskMap().entrySet()) {
      result.put(taskmap.getKey(), bc.toAgendaItem(taskmap.getValue()));
    }
  }
}
