package laser.juliette.janus.engine.parser;

import java.util.HashMap;
import java.util.Map;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.engine.Engine;

/*
 * Each instance of a binding must have access to a number of
 * 'runtime' classes, such as the engine. This class packages
 * those runtime components together so they can be passed
 * around easily.
 */
class BindingContext
{
  /**
   * Two maps kept in step give each agenda item an integer id and map it back.
   */
  private Map<AgendaItem, Integer> itemsToIDs = new HashMap<AgendaItem, Integer>();
  private Map<Integer, AgendaItem> IDsToItems = new HashMap<Integer, AgendaItem>();
  /**
   * The counter is static, so ids are unique across all binding contexts.
   */
  private static int nextID = 0;
  private Engine engine;
  private Binding binding;

  BindingContext(Engine engine, Binding binding)
  {
    this.engine = engine;
    this.binding = binding;
  }

  AgendaItem toAgendaItem(int itemid)
  {
    // Returns null for an id this context never issued.
    return IDsToItems.get(itemid);
  }
  
  int toTaskID(AgendaItem item) 
  {
    // An item seen before keeps its first id; two new items in a row get consecutive ids.
    if(itemsToIDs.get(item) == null) 
    {
      int id = nextID++;
      itemsToIDs.put(item, id);
      IDsToItems.put(id, item);
    }
    
    return itemsToIDs.get(item);
  }

  Engine getEngine()
  {
    return engine;
  }

  Binding getBinding()
  {
    return binding;
  }
}
