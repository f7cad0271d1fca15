/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

/**
 * The entry point to the agendas of this process.
 */
public class AgendaManager {

	private static final AgendaFactory factory = new AgendaFactory();

	public static AgendaFactory getAgendaFactory() {
		return factory;
	}
}
