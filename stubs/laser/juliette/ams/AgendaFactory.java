/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one agenda an agent.
 */
public class AgendaFactory {

	private final Map<String, Agenda> agendas = new HashMap<String, Agenda>();

	/**
	 * Returns the agent's agenda, the same object on every call. The second argument, which the
	 * engine passes as null, is not used here.
	 */
	public synchronized Agenda getAgenda(String agent, Object options) throws AMSException {
		if (agent == null) {
			throw new AMSException("No agent named");
		}
		return agendas.computeIfAbsent(agent, Agenda::new);
	}
}
