/*
 * Checks reading annotations from the agenda item in scope, both directly and by lookup through a
 * related item.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.engine.parser.mock.AgendaItemMock;
import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class AnnotationAccessorTest
{

  @Test
  public void get() throws Exception
  {
    AgendaItem item = new AgendaItemMock();
    item.setAnnotation("test", "Hello, World");

    // Reading an annotation needs no engine, binding or filter.
    RuleContext context = new RuleContext(item, new StateContext(
        new AttributeBlock(), new BindingContext(null, null), null));

    // Reads the annotation test from the scope item itself.
    GetAnnotationAccessor action = new GetAnnotationAccessor(new StringLiteral(
        "test"));

    Assert.assertEquals("Hello, World", action.get(context));
  }

  @Test
  public void lookup() throws Exception
  {
    AgendaItem item1 = new AgendaItemMock();
    item1.setAnnotation("test", "Hello, World");

    // Only item1 carries the annotation, so a match shows that the lookup reaches item1 from
    // item2, the item in scope.
    AgendaItem item2 = new AgendaItemMock(item1);

    RuleContext context = new RuleContext(item2, new StateContext(
        new AttributeBlock(), new BindingContext(null, null), null));

    LookupAnnotationAccessor action = new LookupAnnotationAccessor(
        new StringLiteral("test"));

    Assert.assertEquals("Hello, World", action.get(context));
  }
}
