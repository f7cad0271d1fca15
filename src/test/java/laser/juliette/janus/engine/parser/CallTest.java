/*
 * Checks that a call invokes the named method on the scope object with its evaluated arguments.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class CallTest
{
  class TestClass implements Serializable
  {
    /**
     * Takes Integer rather than int, which matches the runtime class that Call uses to find the
     * method.
     */
    public String testMethod(String a, Integer b)
    {
      return a + b.toString();
    }
  }

  @Test
  public void test() throws Exception
  {
    List<Argument> raw = new ArrayList<Argument>();
    raw.add(new StringLiteral("a"));
    raw.add(new DecimalLiteral(42));
    ArgumentList args = new ArgumentList(raw);
    Call call = new Call("testMethod", args);
    RuleContext context = new RuleContext(new TestClass(), new StateContext(
        new AttributeBlock(), new BindingContext(null, null), null));
    // Expected result: a joined with 42.
    Assert.assertEquals("a42", call.get(context));
  }
}
