/*
 * The example client. It does the host's part with the stand-ins (a step tree and an item posted
 * on bob's agenda) and talks to the engine through JavaJanusInterface with the demo protocol's
 * generated classes.
 */
import java.util.EventObject;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import demo.Accept;
import demo.EventFactory;
import demo.Finish;
import demo.Finished;
import demo.Offer;
import laser.juliette.agent.janus.JavaJanusInterface;
import laser.juliette.ams.AgendaItemImpl;
import laser.juliette.ams.AgendaManager;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.jul.JulFile;
import laser.lj.Step;
import laser.lj.ast.FactoryFactory;
import laser.lj.ast.structure.mutable.StepDeclaration;
import laser.lj.ast.structure.mutable.StructureFactory;
import laser.lj.ast.structure.mutable.SubstepConnector;
import laser.lj.path.Process;

public class DemoClient {

	public static void main(String[] args) throws Exception {
		// A process whose root step has a Write substep.
		StructureFactory structure = FactoryFactory.createStructureFactory();
		StepDeclaration root = structure.createNewStepDeclaration();
		root.setStepName("root");
		StepDeclaration write = structure.createNewStepDeclaration();
		write.setStepName("Write");
		SubstepConnector connector = structure.createNewSubstepConnector();
		connector.setTarget(write);
		root.addSubstep(connector);
		Step writeStep = new Process(new JulFile(root)).find("/root/Write");

		AttributeBlock arguments = new AttributeBlock();
		arguments.setString("agent", "bob");
		JavaJanusInterface janus = new JavaJanusInterface("/demo.janus", arguments, new EventFactory());
		// Events arrive on listener threads; the main thread takes them from this queue.
		BlockingQueue<EventObject> received = new LinkedBlockingQueue<EventObject>();
		janus.addProtocolListener(received::add);

		AgendaItemImpl item = AgendaManager.getAgendaFactory().getAgenda("bob", null).post(writeStep, null, 1, false);
		System.out.println("posted Write on bob's agenda, item " + item.getState());

		Offer offer = (Offer) next(received);
		System.out.println("received Offer: step=" + offer.getStep() + " pid=" + offer.getPid());

		janus.send(new Accept(janus));
		System.out.println("sent Accept, item " + item.getState());

		Finish finish = new Finish(janus);
		finish.setOk(true);
		janus.send(finish);
		System.out.println("sent Finish ok=true, item " + item.getState());

		Finished finished = (Finished) next(received);
		System.out.println("received Finished: step=" + finished.getStep() + " state=" + finished.getState());

		janus.disconnect();
		System.out.println("disconnected");
	}

	private static EventObject next(BlockingQueue<EventObject> received) throws InterruptedException {
		EventObject event = received.poll(10, TimeUnit.SECONDS);
		if (event == null) {
			throw new IllegalStateException("no event from the engine within 10 seconds");
		}
		return event;
	}
}
