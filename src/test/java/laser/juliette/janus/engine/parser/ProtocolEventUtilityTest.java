/*
 * Checks that createProtocolEvent turns values that are agenda items or tasks into task
 * attributes. A TaskImpl becomes its number, here 7. An item becomes a handle that the binding
 * context maps back to the same item object.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashMap;
import java.util.Map;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.client.TaskImpl;
import laser.juliette.janus.engine.parser.mock.AgendaItemMock;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;

import org.junit.Assert;
import org.junit.Test;

public class ProtocolEventUtilityTest {

  /**
   * Neither value's class is named AgendaItem or Task.
   */
  @Test
  public void itemsAndTasksBecomeTaskAttributes() throws Exception {
    AgendaItem item = new AgendaItemMock();
    Map<String, Object> values = new HashMap<String, Object>();
    values.put("item", item);
    values.put("task", new TaskImpl(7));
    // This context's binding context later turns the item's handle back into the item, so it must
    // be the same one that is passed to createProtocolEvent.
    StateContext context = new StateContext(new AttributeBlock(), new BindingContext(null, null), null);

    ProtocolEvent event = ProtocolEventUtility.createProtocolEvent("p.E", values, context);
    Assert.assertEquals(7, event.getTask("task"));
    Assert.assertSame(item, context.getBindingContext().toAgendaItem(event.getTask("item")));
  }
}
