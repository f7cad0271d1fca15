/*
 * Runs small bindings through EngineFactory and records what they send. The why attribute of each
 * sent event is added to sent, so the list shows which rules fired and in what order. One test
 * posts two items before the engine exists and checks that only the first rule's transition fires.
 * The other checks that a transition to an undeclared state comes back as a ProtocolException to
 * whoever delivered the event.
 */
package laser.juliette.janus.engine.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItemImpl;
import laser.juliette.ams.AgendaManager;
import laser.juliette.janus.engine.Engine;
import laser.juliette.janus.engine.EngineFactory;
import laser.juliette.janus.exception.ProtocolException;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;
import laser.lj.Step;
import laser.lj.ast.structure.StepDeclaration.StepKind;
import laser.lj.ast.structure.StructureNode;
import laser.lj.path.test.TestUtility;

import org.junit.Assert;
import org.junit.Test;

/**
 * A binding run by the engine, its sent events collected.
 */
public class BindingTest {
  private List<String> sent = new ArrayList<String>();

  /**
   * The sink reads only why, so every event that a test binding sends must carry that string
   * attribute.
   */
  private Engine engine(String binding, AttributeBlock arguments) throws Exception {
    return EngineFactory.createEngine(event -> sent.add(event.getString("why")),
        new StringReader(binding), arguments);
  }

  /**
   * The first existing item moves the binding on: the state it left neither processes the second
   * item nor watches either of them.
   */
  @Test
  public void enteringStopsAtTheFirstTransition() throws Exception {
    StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
    TestUtility.addNode(root, null, StepKind.LEAF, "W");
    Step step = TestUtility.convert(root, null).getSubsteps().get(0);
    Agenda agenda = AgendaManager.getAgendaFactory().getAgenda("dan", null);
    // Both items are posted before the engine is created, so they count as existing items when the
    // first state is entered.
    AgendaItemImpl first = agenda.post(step, null, 1, false);
    AgendaItemImpl second = agenda.post(step, null, 2, false);
    AttributeBlock arguments = new AttributeBlock();
    arguments.setString("agent", "dan");

    // Because second watches only new items, starting either existing item later must send
    // nothing.
    engine("protocol p { event Moved { String why; } }\n"
        + "state first(String agent) : agenda(agent) and existing {\n"
        + "  on item \"//W\" (posted) { send Moved(\"posted\"); } -> second(agent)\n"
        + "  on item \"//W\" (started) { send Moved(\"started\"); }\n}\n"
        + "state second(String agent) : agenda(agent) and new { }\n", arguments);
    // Starting both items after the move checks that first no longer watches them, since its
    // started rule would have added "started". The expected list has one entry.
    first.start();
    second.start();
    Assert.assertEquals("[posted]", sent.toString());
  }

  @Test
  public void aTransitionToAnUnknownStateReachesTheSender() throws Exception {
    Engine engine = engine("protocol p { event Go { } }\n"
        + "state s() { on event Go { } -> nowhere() }\n", new AttributeBlock());
    try {
      // The event's class name is qualified by the protocol name, here p.Go.
      engine.eventReceived(new ProtocolEvent("p.Go"));
      Assert.fail("no ProtocolException");
    } catch (ProtocolException e) {
    }
  }
}
