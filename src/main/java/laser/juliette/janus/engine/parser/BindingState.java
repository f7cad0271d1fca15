/*
 * Runs one state of a binding. On entry it registers its filter's listeners, checks the rules
 * against every item the filter collects, and then watches each item, so agenda and item events
 * call process again. process tries the rules in order against a context scoped to the item; on
 * the first match it fires the rule and asks the owning Binding to change state, which calls exit
 * on this state. handleEvent does the same for protocol events but returns the transition to
 * Binding instead of switching. exit detaches the filter and item listeners.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaEvent;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaItemEvent;
import laser.juliette.ams.AgendaItemListener;
import laser.juliette.ams.AgendaListener;
import laser.juliette.janus.Reporter;
import laser.juliette.janus.exception.ProtocolException;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;

public class BindingState implements AgendaListener, AgendaItemListener
{
  private String name;

  private ParameterList params;

  private FilterExpression filter;

  private List<Rule> rules;

  /**
   * Items whose listener this state added; exit removes those listeners, and the next enter
   * replaces the set.
   */
  private Set<AgendaItem> monitored;

  /**
   * Built by enter from the entry parameters, the binding context and the filter.
   */
  private StateContext context;
  
  /**
   * Context of the last rule tried; Binding reads it after handleEvent to resolve the transition
   * parameters.
   */
  private RuleContext rulecontext;

  /**
   * Counts the exits, so that enter sees when a rule it fired has moved the binding on.
   */
  private int exits;

  BindingState(String name, ParameterList params, FilterExpression filter,
      List<Rule> rules)
  {
    this.name = name;
    this.params = params;
    this.filter = filter;
    this.rules = rules;

    Reporter.report("engine", Reporter.ENTRY,
        "Constructed BindingState with name " + this.name + " with params "
            + this.params + " with filter " + this.filter + " with rules "
            + this.rules);
  }

  public String getName()
  {
    return name;
  }

  public ParameterList getParameterList()
  {
    return params;
  }

  /**
   * Each rule gets a fresh context scoped to the event, so after a match rulecontext holds the
   * matching rule's context. If no rule matches, a ProtocolException names the event class and
   * this state.
   */
  public synchronized Transition handleEvent(ProtocolEvent event)
      throws ProtocolException
  {
    for (Rule rule : rules)
    {
      setRuleContext(event);
      
      if (rule.matches(rulecontext))
      {
        rule.fire(rulecontext);
        return rule.getTransition();
      }
    }

    throw new ProtocolException("Event " + event.getEventClass()
        + " not recognized by state " + name);
  }
  
  void setRuleContext(Object scope) 
  {
    rulecontext = new RuleContext(scope, context);
  }
  
  RuleContext getRuleContext() 
  {
    return rulecontext;
  }

  void enter(AttributeBlock parameters, BindingContext context)
  {
    this.context = new StateContext(parameters, context, filter);
    monitored = new HashSet<AgendaItem>();
    filter.register(this, parameters);

    Set<AgendaItem> items = filter.collect(parameters);
    int entry = exits;
    for (AgendaItem item : items)
    {
      try
      {
        process(item);
        // A rule that moved the binding on has exited this state, which then watches neither
        // this item nor the rest.
        if (exits != entry)
          break;
        monitored.add(item);
        item.addAgendaItemListener(this);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  void exit()
  {
    exits++;
    filter.unregister(this);

    for (AgendaItem item : monitored)
    {
      try
      {
        item.removeAgendaItemListener(this);
      }
      catch (AMSException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns whether a rule fired. A null transition fires the rule but leaves the binding in this
   * state, because Binding.changeState ignores null.
   */
  private synchronized boolean process(AgendaItem item) throws Exception
  {
    Reporter
        .report("engine", Reporter.ENTRY, "Processing "
            + "BindingState of item " + item);

    for (Rule rule : rules)
    {
      Reporter.report("engine", Reporter.ENTRY,
          "\tConsidering BindingState rule " + rule);

      setRuleContext(item);

      Reporter.report("engine", Reporter.ENTRY, "\tSet RuleContext "
          + rulecontext);

      if (rule.matches(rulecontext))
      {
        rule.fire(rulecontext);

        Reporter.report("engine", Reporter.ENTRY,
            "\t\tMatched Rule with old context " + context);
        
        BindingContext bindingContext = context.getBindingContext();
        Binding binding = bindingContext.getBinding();
        binding.changeState(rule.getTransition(), rulecontext);

        Reporter.report("engine", Reporter.ENTRY,
            "\t\tMatched Rule with new context " + context);

        return true;
      }
    }

    return false;
  }

  /**
   * The listener and the monitored entry are added before process, so if a fired rule exits this
   * state, exit removes that listener again.
   */
  public void posted(AgendaEvent event)
  {
    AgendaItem item = event.getAgendaItem();

    Reporter.report("engine", Reporter.ENTRY,
        "Posted BindingState with AgendaEvent " + event + " and item " + item);

    try
    {
      item.addAgendaItemListener(this);
      monitored.add(item);
      process(item);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Removal from the agenda, like each item event below, only reruns the rules against the item.
   */
  public void removed(AgendaEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void started(AgendaItemEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void retracted(AgendaItemEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void completed(AgendaItemEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void terminated(AgendaItemEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void cancelled(AgendaItemEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void optedOut(AgendaItemEvent event)
  {
    try
    {
      process(event.getAgendaItem());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
