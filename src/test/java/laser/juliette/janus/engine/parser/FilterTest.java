/*
 * Exercises filter expressions directly on the in-memory agendas: registering and unregistering
 * through composite filters, and collect when the agenda cannot be found. A counting
 * AgendaListener shows whether a registration is still live, because each post on a watched agenda
 * adds one to posted. Each test uses its own agent names, because the agendas live in a static
 * factory shared by all tests.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaEvent;
import laser.juliette.ams.AgendaListener;
import laser.juliette.ams.AgendaManager;
import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

/**
 * A state's filter registers its listener on entry and unregisters it on exit.
 */
public class FilterTest {
  private int posted = 0;

  private AgendaListener listener = new AgendaListener() {
    public void posted(AgendaEvent event) {
      posted++;
    }

    public void removed(AgendaEvent event) {
    }
  };

  @Test
  public void orFilterStopsListeningOnBothSides() throws Exception {
    FilterExpression filter = new OrFilter(new AgendaFilter(new StringLiteral("or-a")),
        new AgendaFilter(new StringLiteral("or-b")));
    filter.register(listener, new AttributeBlock());
    filter.unregister(listener);
    // A null step is enough because only the count is checked. One post on each side shows that
    // each side was unregistered.
    AgendaManager.getAgendaFactory().getAgenda("or-a", null).post(null, null, 1, false);
    AgendaManager.getAgendaFactory().getAgenda("or-b", null).post(null, null, 2, false);
    Assert.assertEquals(0, posted);
  }

  /**
   * existing never registers, so neither side of the conjunction was registered.
   */
  @Test
  public void andFilterUnregistersOnlyWhatItRegistered() throws Exception {
    FilterExpression filter = new AndFilter(new AgendaFilter(new StringLiteral("and-a")),
        new ExistingFilter());
    filter.register(listener, new AttributeBlock());
    // Passes only if unregister throws nothing for the side that never registered.
    filter.unregister(listener);
  }

  /**
   * No agent is named, so the agenda lookup fails.
   */
  @Test
  public void failedAgendaLookupCollectsNoItems() throws Exception {
    AttributeBlock parameters = new AttributeBlock();
    // The key is present but null, so the agenda factory throws AMSException for the missing
    // agent, and collect must turn that into an empty result.
    parameters.getStringMap().put("agent", null);
    FilterExpression filter = new AndFilter(new AgendaFilter(new Identifier("agent")),
        new NewFilter());
    Assert.assertTrue(filter.collect(parameters).isEmpty());
  }
}
