/*
 * Checks two actions against a plain scope object. The assignment writes a decimal through a
 * one-step accessor path, and the event action sends the protocol event named by a call through
 * the engine.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import laser.juliette.janus.engine.parser.mock.StubEngine;
import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class ActionTest {

  /**
   * Scope object whose foo property the assignment test writes and then reads.
   */
  class TestClass implements Serializable {
    private int foo;

    public TestClass() {}

    public void setFoo(int v) {
      foo = v;
    }

    public int getFoo() {
      return foo;
    }
  }

  @Test
  public void assignmentAction() throws Exception {
    List<Accessor> accessors = new ArrayList<Accessor>();
    accessors.add(new Identifier("foo"));
    CompoundAccessor left = new CompoundAccessor(accessors);
    Argument right = new DecimalLiteral(10);

    // An assignment touches only the scope, so the binding context gets no engine or binding and
    // the state context no filter.
    RuleContext context = new RuleContext(new TestClass(), new StateContext(
        new AttributeBlock(), new BindingContext(null, null), null));

    AssignmentAction action = new AssignmentAction(left, right);
    action.fire(context);
    Assert.assertEquals(Integer.valueOf(10), left.get(context));
  }

  @Test
  public void eventAction() throws Exception {
    List<Accessor> accessors = new ArrayList<Accessor>();
    List<Argument> args = new ArrayList<Argument>();
    args.add(new DecimalLiteral(10));
    accessors.add(new Call("Foo", new ArgumentList(args)));
    CompoundAccessor left = new CompoundAccessor(accessors);

    StubEngine stubengine = new StubEngine();
    // Minimal binding that declares protocol p.a, with an event Foo holding an int i, and one
    // empty initial state.
    Binding binding = BindingReader.read(new StringReader(
        "protocol p.a { event Foo { int i; } } state initial() {}"));

    RuleContext context = new RuleContext(new TestClass(), new StateContext(
        new AttributeBlock(), new BindingContext(stubengine, binding), null));

    EventAction action = new EventAction(left);
    action.fire(context);
    // The event class is the protocol name joined to the event name.
    Assert.assertEquals("p.a.Foo", stubengine.getSentEvent().getEventClass());
    Assert.assertEquals(10L, stubengine.getSentEvent().getInt("i"));
  }

}
