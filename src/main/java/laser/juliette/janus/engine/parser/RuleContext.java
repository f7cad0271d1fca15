/*
 * Carries the evaluation context for a rule: the current scope object, a root scope, the shared
 * state context and a link to the enclosing context. Names are resolved through an accessor the
 * caller supplies, falling back to the state's parameters. The reserved names item and event
 * instead walk outward to the nearest context whose root scope has the matching type.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.NoSuchAttributeException;
import laser.juliette.janus.protocol.ProtocolEvent;

public class RuleContext {
  private Object rootscope;
  private Object scope;
  private StateContext statecontext;
  private RuleContext nested;
  
  interface ScopeAccessor {
    public Object get(String name) throws Exception;
    public void set(String name, Object value) throws Exception;
  }

  /**
   * Child context: shares the parent's state context and either starts a new root scope or
   * inherits the parent's.
   */
  RuleContext(Object scope, RuleContext parent, boolean setrootscope) {
    this.scope = scope;
    this.statecontext = parent.statecontext;
    if (setrootscope) {
      this.rootscope = scope;
    } else {
      this.rootscope = parent.rootscope;
    }
    this.nested = parent;
  }
  
  /**
   * Top-level context with no enclosing link, so item and event lookups stop here and return null.
   */
  RuleContext(Object scope, StateContext context) {
    this.scope = scope;
    this.rootscope = scope;
    this.statecontext = context;
  }
  
  Object getScope() {
    return scope;
  }
  
  Object getRootScope() {
    return rootscope;
  }
  
  StateContext getStateContext() {
    return statecontext;
  }

  Object get(String name, ScopeAccessor accessor) throws Exception {
    if (name.equals("item")) {
      if (rootscope instanceof AgendaItem) {
        return rootscope;
      } else if (nested != null) {
        return nested.get(name, accessor);
      } else {
        return null;
      }
    } else if (name.equals("event")) {
      if (rootscope instanceof ProtocolEvent) {
        return rootscope;
      } else if (nested != null) {
        return nested.get(name, accessor);
      } else {
        return null;
      }
    }
    // Only a null from the accessor falls back to the state's parameter block.
    Object result = accessor.get(name);
    if (result == null) {
      result = getAttribute(name, statecontext.getParameters());
    }
    return result;
  }

  void set(String name, Object result, ScopeAccessor accessor) throws Exception {
    accessor.set(name, result);
  }

  private Object getAttribute(String name, AttributeBlock block) throws NoSuchAttributeException {
    switch (block.getAttributeType(name)) {
      case STRING :
        return block.getString(name);
      case INTEGER :
        return block.getInt(name);
      case FLOAT :
        return block.getFloat(name);
      case BOOLEAN :
        return block.getBoolean(name);
      case TASK :
        // Task attributes hold ids that the binding context turns into agenda items; PIDs are
        // returned just as the block gives them.
        int id = block.getTask(name);
        return statecontext.getBindingContext().toAgendaItem(id);
      case PID :
        return block.getPID(name);
      case STRINGLIST :
	return block.getStringList(name);
      case INTEGERLIST : 
	return block.getIntegerList(name);
      case FLOATLIST :
	return block.getFloatList(name);
      case BOOLEANLIST :
	return block.getBooleanList(name);
    }
    throw new UnsupportedOperationException();
  }
}
