/*
 * Bundles what the rules of one state share: the state's parameter block, the filter that selects
 * its agenda items, and the binding context that maps task ids to items.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.janus.protocol.AttributeBlock;

class StateContext {
  private AttributeBlock parameters;
  private FilterExpression filter;
  private BindingContext bindingcontext;

  StateContext(AttributeBlock parameters, BindingContext bc, FilterExpression filter) {
    this.parameters = parameters;
    this.bindingcontext = bc;
    this.filter = filter;
  }

  AttributeBlock getParameters() {
    return parameters;
  }
  
  FilterExpression getFilter() {
    return filter;
  }
  
  BindingContext getBindingContext() {
    return bindingcontext;
  }
}
