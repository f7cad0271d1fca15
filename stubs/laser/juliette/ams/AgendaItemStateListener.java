/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.EventListener;

/**
 * Registered on an item; nothing here calls a method of it.
 */
public interface AgendaItemStateListener extends EventListener {
}
