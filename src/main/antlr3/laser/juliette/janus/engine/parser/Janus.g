grammar Janus;

@header {
package laser.juliette.janus.engine.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
}

@lexer::header {
package laser.juliette.janus.engine.parser;
}

@members {
  /**
   * No token is inserted or deleted to get past a syntax error, so every error ends the parse
   * and reaches BindingReader.
   */
  protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow)
      throws RecognitionException
  {
    throw new MismatchedTokenException(ttype, input);
  }

  public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow)
      throws RecognitionException
  {
    throw e;
  }

  /**
   * Strips the enclosing delimiters of a STRING or GUARD token.
   */
  private static String unquote(String text)
  {
    return text.substring(1, text.length() - 1);
  }
}

@rulecatch {
  catch (RecognitionException re) {
    throw re;
  }
}

// The first state is the initial one.
binding returns [Binding value]
@init { List<BindingState> states = new ArrayList<BindingState>(); }
  : p=protocol (s=state { states.add($s.value); })+ EOF
    { $value = new Binding($p.value, states); }
  ;

protocol returns [Protocol value]
@init { List<EventDefinition> events = new ArrayList<EventDefinition>(); }
  : 'protocol' q=qname '{' (e=event { events.add($e.value); })* '}'
    { $value = new Protocol($q.value, events); }
  ;

event returns [EventDefinition value]
@init { List<AttributeDefinition> attributes = new ArrayList<AttributeDefinition>(); }
  : a='abstract'? 'event' n=ID ('extends' p=ID)? '{' (d=attribute { attributes.add($d.value); })* '}'
    { $value = new EventDefinition($n.text, $p.text, $a != null, attributes); }
  ;

// The type comes first; the attribute's name may also be a keyword, such as state.
attribute returns [AttributeDefinition value]
  : t=ID (l='[' ']')? n=word ';'
    { $value = new AttributeDefinition($n.text, $t.text, $l != null); }
  ;

word
  : ID | 'protocol' | 'abstract' | 'event' | 'extends' | 'state' | 'agenda' | 'and' | 'or'
  | 'new' | 'existing' | 'pid' | 'on' | 'catch' | 'item' | 'when' | 'send' | 'message'
  | 'foreach' | 'start' | 'complete' | 'optout' | 'terminate' | 'set' | 'annotation' | 'lookup'
  ;

state returns [BindingState value]
@init {
  List<ParameterDeclaration> params = new ArrayList<ParameterDeclaration>();
  List<Rule> rules = new ArrayList<Rule>();
}
  : 'state' n=ID '(' (p=param { params.add($p.value); } (',' p=param { params.add($p.value); })*)? ')'
    (':' f=filter)? '{' (r=rule { rules.add($r.value); })* '}'
    {
      $value = new BindingState($n.text, new ParameterList(params),
          $f.value == null ? new ExistingFilter() : $f.value, rules);
    }
  ;

// The type word comes first and only the name is kept.
param returns [ParameterDeclaration value]
  : ID n=ID { $value = new ParameterDeclaration($n.text); }
  ;

filter returns [FilterExpression value]
  : l=andFilter { $value = $l.value; } ('or' r=andFilter { $value = new OrFilter($value, $r.value); })*
  ;

andFilter returns [FilterExpression value]
  : l=basicFilter { $value = $l.value; } ('and' r=basicFilter { $value = new AndFilter($value, $r.value); })*
  ;

basicFilter returns [FilterExpression value]
  : 'agenda' '(' ( s=STRING { $value = new AgendaFilter(new StringLiteral($s.text)); }
                 | i=ID { $value = new AgendaFilter(new Identifier($i.text)); } ) ')'
  | 'new' { $value = new NewFilter(); }
  | 'existing' { $value = new ExistingFilter(); }
  | 'pid' '(' i=ID ')' { $value = new PIDFilter(new Identifier($i.text)); }
  | '(' f=filter ')' { $value = $f.value; }
  ;

rule returns [Rule value]
  : 'on' t=trigger a=tryAction { $value = new Rule($t.value, $a.value); }
    ('->' n=ID '(' g=args ')' { $value.setTransition(new Transition($n.text, new ArgumentList($g.value))); })?
  ;

trigger returns [Trigger value]
  : 'event' n=ID g=guard? { $value = new EventTrigger($n.text, $g.value); }
  | i=itemTrigger { $value = $i.value; }
  ;

// The path keeps its quotes: the ItemTrigger constructor strips them.
itemTrigger returns [ItemTrigger value]
@init { Set<ItemTrigger.StepState> states = new HashSet<ItemTrigger.StepState>(); }
  : 'item' p=STRING '(' s=ID { states.add(ItemTrigger.StepState.valueOf($s.text)); }
    (',' s=ID { states.add(ItemTrigger.StepState.valueOf($s.text)); })* ')' g=guard?
    { $value = new ItemTrigger($p.text, states, $g.value); }
  ;

guard returns [String value]
  : 'when' g=GUARD { $value = unquote($g.text); }
  ;

tryAction returns [TryAction value]
@init { List<Action> handler = new ArrayList<Action>(); }
  : b=block ('catch' h=block { handler = $h.value; })? { $value = new TryAction($b.value, handler); }
  ;

block returns [List<Action> value]
@init { $value = new ArrayList<Action>(); }
  : '{' (a=action { $value.add($a.value); })* '}'
  ;

action returns [Action value]
  : c=compound ( '=' v=arg ';' { $value = new AssignmentAction($c.value, $v.value); }
               | '.' i=itemAction ';' { $value = new IndirectItemAction($c.value, $i.value); } )
  | i=itemAction ';' { $value = $i.value; }
  | 'send' k=call ';' { $value = new EventAction(new CompoundAccessor(Collections.<Accessor>singletonList($k.value))); }
  | 'message' n=ctor ';' { $value = new MessageAction($n.value); }
  | 'foreach' t=itemTrigger a=tryAction { $value = new NestedAction($t.value, $a.value); }
  ;

itemAction returns [ItemAction value]
  : 'start' { $value = new StartAction(); }
  | 'complete' { $value = new CompleteAction(); }
  | 'optout' { $value = new OptOutAction(); }
  | 'terminate' c=ctor { $value = new TerminateAction($c.value); }
  | 'set' n=arg '=' v=arg { $value = new SetAction($n.value, $v.value); }
  ;

arg returns [Argument value]
  : s=STRING { $value = new StringLiteral(unquote($s.text)); }
  | i=INT { $value = new DecimalLiteral(Integer.parseInt($i.text)); }
  | f=FLOAT { $value = new FloatLiteral(Float.parseFloat($f.text)); }
  | 'annotation' '(' a=arg ')' { $value = new GetAnnotationAccessor($a.value); }
  | 'lookup' '(' a=arg ')' { $value = new LookupAnnotationAccessor($a.value); }
  | c=compound { $value = $c.value; }
  ;

compound returns [CompoundAccessor value]
@init { List<Accessor> list = new ArrayList<Accessor>(); }
  : a=accessor { list.add($a.value); } ('.' a=accessor { list.add($a.value); })*
    { $value = new CompoundAccessor(list); }
  ;

accessor returns [Accessor value]
  : c=call { $value = $c.value; }
  | n=name { $value = new Identifier($n.text); }
  ;

call returns [Call value]
  : n=name '(' a=args ')' { $value = new Call($n.text, new ArgumentList($a.value)); }
  ;

// item and event name the rule's scope (see RuleContext.get).
name
  : ID | 'item' | 'event'
  ;

ctor returns [InstanceConstructor value]
  : 'new' q=qname '(' a=args ')' { $value = new InstanceConstructor($q.value, new ArgumentList($a.value)); }
  ;

args returns [List<Argument> value]
@init { $value = new ArrayList<Argument>(); }
  : (a=arg { $value.add($a.value); } (',' a=arg { $value.add($a.value); })*)?
  ;

qname returns [String value]
  : ID ('.' ID)* { $value = $text; }
  ;

ID : ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '0'..'9' | '_')* ;

FLOAT : ('0'..'9')+ '.' ('0'..'9')+ ;

INT : ('0'..'9')+ ;

STRING : '"' (~'"')* '"' ;

GUARD : '\'' (~'\'')* '\'' ;

WS : (' ' | '\t' | '\r' | '\n')+ { skip(); } ;

COMMENT : '//' ~('\n' | '\r')* { skip(); } ;
