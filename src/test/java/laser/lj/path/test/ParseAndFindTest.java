/*
 * Checks, with JUnit 3 tests, how path patterns are parsed into QualifiedName objects and how
 * those names are resolved to Steps in a tree. Parsing tests build a Process through
 * ProcessFactoryProbe with a null root, so they exercise the parser alone. A valid pattern must
 * print back unchanged through toString, and a bad one must raise NotParsableException, sometimes
 * with an exact message. Lookup tests first add StructureNodes with TestUtility.addNode, convert
 * the root to a Step, and wrap it in a Process. They then call findAll to get a set or find to get
 * a single Step. Each test builds its own tree, so no state is shared between tests.
 */
package laser.lj.path.test;

import java.util.HashSet;
import java.util.Set;

import junit.framework.TestCase;

import laser.lj.ResolutionException;
import laser.lj.Step;
import laser.lj.ast.NoSuchAdapterForNodeException;
import laser.lj.ast.structure.StepDeclaration.StepKind;
import laser.lj.ast.structure.StructureNode;
import laser.lj.ast.structure.mutable.MultipleParentException;
import laser.lj.path.FoundMultipleNodesException;
import laser.lj.path.NotParsableException;
import laser.lj.path.Process;
import laser.lj.path.ProcessFactoryProbe;
import laser.lj.path.QualifiedName;
import laser.lj.path.QualifiedName.Axis;

/**
 * Each public test method creates everything it needs itself, so the tests can run in any order
 * and one test's tree never leaks into another.
 */
public class ParseAndFindTest extends TestCase {

	// Testing the creation of qualifiedName
	// Test that qualifiedName exists properly
	public void testCreateQualifiedNameFindArbitrary() throws NotParsableException {
		// A bare name with no slash is a relative pattern; toString must give back exactly the
		// text that was parsed, which is what every round-trip test in this file checks.
		String pattern = "root";
		// The Process is made with a null root, so parsing must succeed without any tree; lookup
		// on such a Process throws NullPointerException instead, as testFindAllNullFail shows.
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindAtRoot() throws NotParsableException {
		// A leading single slash anchors the first name at the root; testFindAllRootOnly shows
		// "/root" resolving to the root step itself, so the name after the slash is matched
		// against the root, not its children.
		String pattern = "/root";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindChildOfArbitrary() throws NotParsableException {
		// Two relative names joined by one slash: the second must be a direct child of a step
		// matching the first.
		String pattern = "child1/child3";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindChildOfRoot() throws NotParsableException {
		// The wildcard may stand in for the root's own name; in testFindAllOneChild this pattern
		// reaches child1 under a root named "root".
		String pattern = "/*/child1";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindImmediateChild() throws NotParsableException {
		String pattern = "root/child1";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindDescendentOfRoot() throws NotParsableException {
		// A leading double slash is kept as written rather than folded into one slash, so the
		// printed form keeps its any-depth meaning.
		String pattern = "//child1";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindDescendentOfArbitrary() throws NotParsableException {
		// A double slash between two names must survive the round trip; only a trailing one is
		// rejected, as testCreateQualifiedNameSyntaxHanging1 checks.
		String pattern = "child1//child3";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameFindCurrent() throws NotParsableException {
		// A trailing "." after a slash is refused, and the check below pins the exact message, so
		// changing that wording breaks this test.
		String pattern = "child4/.";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			// If parsing succeeded, fail throws an AssertionFailedError, which the
			// NotParsableException catch does not take, so the test fails instead of passing
			// silently.
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("No hanging '/', '//', '.', '..' or '*' allowed", e.getMessage());
		}
	}

	public void testCreateQualifiedNameFindParent() throws NotParsableException {
		// ".." cannot end a pattern either, but in the middle it prints back as written.
		String pattern = "child5/..";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
		pattern = "child5/../child2";
		assertEquals(pattern, ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern).toString());
	}

	public void testCreateQualifiedNameFindChild() throws NotParsableException {
		// The first name is relative, so lookup may start from any step of that name;
		// testFindAllMultiChild2 resolves this exact pattern to child1.
		String pattern = "root/child1";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameSpaces() throws NotParsableException {
		// Spaces are legal inside a step name and are kept, so "step with spaces" is one name, not
		// three; testFindAllChildWithSpaces resolves such a name.
		String pattern = "child1/step with spaces";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	// Test that an error is thrown when invalid characters are used in the lj.path to create a process
	public void testCreateQualifiedNameSyntaxHanging1() {
		// A double slash with nothing after it is rejected, while the same "//" followed by a name
		// passes in testCreateQualifiedNameFindDescendentOfArbitrary.
		String pattern = "child1//";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameSyntaxHanging2() {
		// A pattern made only of "//" names no step at all and must fail.
		String pattern = "//";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameHanging4() {
		String pattern = "child1/*";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidChar1() {
		// Characters such as "!", "#", "$", "%", "&" and "@" are not accepted in a pattern, so the
		// whole string is rejected.
		String pattern = "!#$%&#@";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidChar2() {
		// Three slashes in a row are more than the descendant separator allows;
		// testCreateQualifiedNameGen9 shows a run of three reported as "extra / found".
		String pattern = "child1///child3";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidChar3() {
		// A wildcard directly followed by another wildcard is not a valid step.
		String pattern = "/**";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidChar4() {
		// Three dots are neither "." nor "..", so they fail to parse.
		String pattern = "...";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameReactions() throws NotParsableException {
		// An axis is a word followed by "::" just before a step name; here reactions:: qualifies
		// only the last step, and the printed form keeps it in place.
		String pattern = "root/child1/reactions::child4";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameHandlers() throws NotParsableException {
		// handlers:: is accepted at the first step below root; substeps:: and child:: are accepted
		// in Gen4, Gen10 and Gen19.
		String pattern = "root/handlers::child1";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameInvalidAxis() {
		// A single colon does not introduce an axis, so "substeps:child2" fails instead of being
		// read as a name containing a colon.
		String pattern = "root/substeps:child2";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis2() {
		// Three colons fail: the separator between an axis and a name is exactly two colons.
		String pattern = "root/child:::child1";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis3() {
		// Two axes in a row with no step name after either fail; an axis must be followed by a
		// name.
		String pattern = "root/substeps::handlers::";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis4() {
		// An axis followed by a slash has no name to qualify, so the pattern fails.
		String pattern = "root/child::/";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis5() {
		String pattern = "root/child::/";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis6() {
		// An axis cannot qualify "..", and this test with the next two checks the same for "." and
		// "//"; an axis applies to named steps only.
		String pattern = "root/child::..";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis7() {
		String pattern = "root/child::.";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidAxis8() {
		String pattern = "root/child:://";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameIndex1() throws NotParsableException {
		// An index is a number in square brackets right after a step name; testFindAllIndex1 shows
		// it counts from zero among same-named siblings.
		String pattern = "root/child1[1]";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameIndex2() throws NotParsableException {
		// An index may sit on an inner step and still be followed by further steps.
		String pattern = "root/child1[1]/child4";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameInvalidIndex1() {
		// Only one index is allowed per step; a second bracket right after the first fails.
		String pattern = "root/child1[1][2]";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidIndex2() {
		// The index must be numeric; a letter in the brackets fails.
		String pattern = "root/child1[a]";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidIndex3() {
		// An index needs a step name before it; brackets right after a slash fail.
		String pattern = "root/child1[1]/[2]";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameInvalidIndex4() {
		// Here ".." comes straight after an index and an index straight after ".."; the pattern
		// must fail.
		String pattern = "root/child1[1]..[2]";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
		}
	}

	public void testCreateQualifiedNameGen0() throws NotParsableException {
		// The Gen cases mix axes, dots, slashes and wildcards; valid ones round-trip, and each
		// invalid one also pins the exact error text.
		String pattern = "/child3/child2";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen1() throws NotParsableException {
		// The wildcard is glued to a name and followed by a slash, so it is reported as an illegal
		// character in a step name; compare Gen11, where the same wildcard at the very end gives
		// the hanging message instead.
		String pattern = "/child2child3*/";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown.");
		} catch(NotParsableException e) {
			assertEquals("\"*\" is not valid as part of a step name.", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen2() throws NotParsableException {
		// The ".." runs straight into the name and ends the pattern; the message pinned is the
		// hanging one.
		String pattern = "/substeps::child3child2..";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown.");
		} catch(NotParsableException e) {
			assertEquals("No hanging '/', '//', '.', '..' or '*' allowed", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen3() throws NotParsableException {
		String pattern = "child3/child1";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen4() throws NotParsableException {
		// Here ".." follows a name with no slash before it and is followed by "/child4"; that
		// shape parses and prints back unchanged.
		String pattern = "/child4/substeps::child1../child4";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen5() throws NotParsableException {
		// The tail ".////" holds both a run of four slashes and a trailing slash; the message
		// pinned for it is "extra / found".
		String pattern = "/reactions::child3child4.////";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("extra / found", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen6() throws NotParsableException {
		String pattern = "/child4";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen7() throws NotParsableException {
		// "." may stand between slashes as a step of its own and is kept in the printed form.
		String pattern = "/./child2";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen8() throws NotParsableException {
		// child:: qualifies the name that follows it, and the trailing "//" makes the pattern fail
		// with the hanging message.
		String pattern = "/child1/child::child1child1//";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("No hanging '/', '//', '.', '..' or '*' allowed", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen9() throws NotParsableException {
		// Three leading slashes give "extra / found" rather than being read as "//" followed by
		// "/".
		String pattern = "///child2";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("extra / found", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen10() throws NotParsableException {
		// Several axes may appear in one pattern, each on its own step, and the printed form keeps
		// every one.
		String pattern = "/child2/child::child4/child2/handlers::child3";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen11() throws NotParsableException {
		// A wildcard at the very end gets the hanging message even when glued to a name; compare
		// Gen1, where a slash follows it.
		String pattern = "/child2/child3child4*";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("No hanging '/', '//', '.', '..' or '*' allowed", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen12() throws NotParsableException {
		// A wildcard can start a relative pattern, standing for any first step.
		String pattern = "*/child3";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen13() throws NotParsableException {
		// The pattern ends with a slash, and the message pinned here is the hanging one.
		String pattern = "/child:://child3/child1/";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("No hanging '/', '//', '.', '..' or '*' allowed", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen14() throws NotParsableException {
		// A dot glued to the front of a name is neither "." nor ".." as a step and is reported as
		// "extra . found".
		String pattern = ".child4child1";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("extra . found", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen15() throws NotParsableException {
		// An axis with no name after it at the very end gets its own message, "Cannot end with an
		// axis", rather than the hanging one.
		String pattern = "*/child1/reactions::";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("Cannot end with an axis", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen16() throws NotParsableException {
		String pattern = "/child4";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen17() throws NotParsableException {
		// A run of five slashes after an axis gives "extra / found".
		String pattern = "/child:://///child1";
		try {
			QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
			fail("NotParsableException not thrown");
		} catch(NotParsableException e) {
			assertEquals("extra / found", e.getMessage());
		}
	}

	public void testCreateQualifiedNameGen18() throws NotParsableException {
		// child::child2child2 is one name under the child axis; "//" then searches below it, and
		// the whole string round-trips.
		String pattern = "/child::child2child2//child2";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testCreateQualifiedNameGen19() throws NotParsableException {
		// substeps:: can qualify more than one step in the same pattern.
		String pattern = "child1/child2/substeps::child2child1/substeps::child3";
		QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);
		assertEquals(pattern, result.toString());
	}

	public void testFindAllNullFail() throws NotParsableException, ResolutionException {
		// Parsing on a Process with a null root succeeds; only findAll fails, and the test passes
		// only if that failure is a NullPointerException.
		try {
			Step convertedRoot = null;
			Process test = new Process(convertedRoot);
			QualifiedName input = null;
			input = test.createQualifiedName("/*");
			input.findAll();
			// fail throws an AssertionFailedError, which the NullPointerException catch does not
			// swallow, so a normal return from findAll fails the test.
			fail("NullPointerException not thrown.");
		} catch(NullPointerException e) {
		}
	}

	public void testFindAllRootOnly() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		// A single leaf named root forms the whole tree; "/root" must return a set holding just
		// that Step.
		StructureNode root = TestUtility.addNode(null, null, StepKind.LEAF, "root");
		HashSet<Step> target = new HashSet<Step>();
		Step convertedRoot = TestUtility.convert(root, null);
		target.add(convertedRoot);

		Process test = new Process(convertedRoot);
		Set<Step> result = new HashSet<Step>();
		QualifiedName input = test.createQualifiedName("/root");
		result = input.findAll();

		// HashSet equality compares Steps by equals and hashCode, so this holds only if Steps
		// converted separately for the same node compare equal.
		assertEquals(target, result);
	}

	public void testFindAllOneChild() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		// TestUtility.addNode takes the parent first: a null parent is used for the root, and each
		// child passes the node it hangs under.
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		Set<Step> target = new HashSet<Step>();
		Step convertedChild1 = TestUtility.convert(child1, null);
		target.add(convertedChild1);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// The wildcard matches the root itself, then child1 is looked for among its children; the
		// result is the single child1 step.
		QualifiedName input = test.createQualifiedName("/*/child1");
		Set<Step> result = input.findAll();

		assertEquals(target, result);
	}

	public void testFindAllMultiChild1() throws NotParsableException, MultipleParentException, ResolutionException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.LEAF, "child2");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// Only child2 is expected: a name selects that one step, not its siblings.
		QualifiedName input = test.createQualifiedName("/root/child2");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child2, null));
		assertEquals(target, result);
	}

	public void testFindAllMultiChild2() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.LEAF, "child2");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// The first name has no leading slash, yet "root" is still matched and child1 under it is
		// reached.
		QualifiedName input = test.createQualifiedName("root/child1");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child1, null));
		assertEquals(target, result);
	}

	public void testFindAllMultiChild3() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child2, null, StepKind.LEAF, "child3");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// child2 has its own child child3, but the result holds child2 alone; a path selects the
		// named step, not its subtree.
		QualifiedName input = test.createQualifiedName("/root/child2");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child2, null));
		assertEquals(target, result);
	}

	public void testFindAllChildWithSpaces() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child with spaces");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child2, null, StepKind.LEAF, "child3");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// The name with spaces is matched as a whole against the child's name.
		QualifiedName input = test.createQualifiedName("/root/child with spaces");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child1, null));
		assertEquals(target, result);
	}

	public void testFindAllIndirect() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child2, null, StepKind.LEAF, "child3");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// root -> * gives {child1, child2}; only child2 has a child named child3, so exactly one
		// step is found.
		QualifiedName input = test.createQualifiedName("/root/*/child3");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child3, null));
		assertEquals(target, result);
	}

	public void testFindAllIndirectMultiChild() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child2, null, StepKind.LEAF, "child3");
		StructureNode child4 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// root -> * gives child1 and child2; only child2 holds child4, so the set has one element
		// even though child2 also holds child3.
		QualifiedName input = test.createQualifiedName("/root/*/child4");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child4, null));
		assertEquals(target, result);
	}

	public void testFindAllIndirectMultiLayer() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.LEAF, "child3");
		StructureNode child4 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// child1 and child2 now each have one child; child4 sits under child2 only, so the
		// wildcard still leads to a single match.
		QualifiedName input = test.createQualifiedName("/root/*/child4");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child4, null));
		assertEquals(target, result);
	}

	public void testFindAllIndirectMultiLayer3() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		StructureNode child5 = TestUtility.addNode(child3, null, StepKind.LEAF, "child5");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// The root is named "root", so "/child6" matches nothing at the top and the result is an
		// empty set, not null and not an exception.
		QualifiedName input = test.createQualifiedName("/child6");
		Set<Step> result = input.findAll();

		Set<Step> target = new HashSet<Step>();
		assertEquals(target, result);
	}

	public void testFindAllWrongLayer() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		StructureNode child5 = TestUtility.addNode(child3, null, StepKind.LEAF, "child5");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// child5 is three levels below root (root/child1/child3/child5), so one slash after root
		// finds nothing and an empty set comes back.
		QualifiedName input = test.createQualifiedName("/root/child5");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		assertEquals(target, result);
	}

	public void testFindAllWrongLayer2() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		StructureNode child5 = TestUtility.addNode(child3, null, StepKind.LEAF, "child5");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// root -> * reaches child1 and child2, whose children are child3 and child4; child5 is one
		// level deeper still, so the wildcard covers exactly one level and the set is empty.
		QualifiedName input = test.createQualifiedName("/root/*/child5");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		assertEquals(target, result);
	}

	public void testFindAll2Ref() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child1Ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// Two siblings share the name child1; findAll returns both, and the expected set has two
		// elements only if their converted Steps are not equal.
		QualifiedName input = test.createQualifiedName("/root/child1");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child1, null));
		target.add(TestUtility.convert(child1Ref2, null));
		assertEquals(target, result);
	}

	public void testFindAll2RefDifferentParent() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4");
		StructureNode child4Ref2 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// root -> * gives child1 and child2; each has a child named child4, so both come back.
		QualifiedName input = test.createQualifiedName("/root/*/child4");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child4, null));
		target.add(TestUtility.convert(child4Ref2, null));
		assertEquals(target, result);
	}

	public void testFindAll2RefDifferentLevels() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4");
		StructureNode child4Ref2 = TestUtility.addNode(child3, null, StepKind.LEAF, "child4");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		QualifiedName input = test.createQualifiedName("/root/*/child4");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child4, null));
		assertEquals(target, result);
	}

	public void testFindAllAxis1() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		// The last argument tags each node with an axis; all four children share the name child2
		// and differ only by axis.
		StructureNode ref1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2", Axis.reactions);
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2", Axis.handlers);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2", Axis.substeps);
		StructureNode ref3 = TestUtility.addNode(root, null, StepKind.LEAF, "child2", Axis.child);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// handlers:: matches only the node added with Axis.handlers, not the ones added with
		// reactions, substeps or child.
		QualifiedName input = test.createQualifiedName("/root/handlers::child2");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child2, null));
		assertEquals(target, result);
	}

	public void testFindAllAxis2() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.reactions);
		StructureNode ref1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.handlers);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		StructureNode ref3 = TestUtility.addNode(root, null, StepKind.LEAF, "child1", Axis.child);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// reactions:: likewise keeps only the node added with Axis.reactions.
		QualifiedName input = test.createQualifiedName("/root/reactions::child1");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child1, null));
		assertEquals(target, result);
	}

	public void testFindAllAxis3() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode ref1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child3", Axis.reactions);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child3", Axis.handlers);
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child3", Axis.substeps);
		StructureNode child3 = TestUtility.addNode(root, null, StepKind.LEAF, "child3", Axis.child);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// substeps:: matches two nodes here, the one added with Axis.substeps and the one added
		// with Axis.child, but not the reactions or handlers ones.
		QualifiedName input = test.createQualifiedName("/root/substeps::child3");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child2, null));
		target.add(TestUtility.convert(child3, null));
		assertEquals(target, result);
	}

	public void testFindAllAxis4() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child4", Axis.reactions);
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child4", Axis.handlers);
		StructureNode child3 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child4", Axis.substeps);
		StructureNode child4 = TestUtility.addNode(root, null, StepKind.LEAF, "child4", Axis.child);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// child:: matches all four nodes, one per axis, making it the widest axis these tests
		// show.
		QualifiedName input = test.createQualifiedName("/root/child::child4");
		Set<Step> result = input.findAll();

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child1, null));
		target.add(TestUtility.convert(child2, null));
		target.add(TestUtility.convert(child3, null));
		target.add(TestUtility.convert(child4, null));
		assertEquals(target, result);
	}

	public void testFindAllIndex1() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// Both child1 nodes are substeps of root; "[1]" picks the second one added, the node held
		// in child2, so the index counts from zero.
		QualifiedName input = test.createQualifiedName("root/child1[1]");
		Set<Step> result = input.findAll();
		
		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child2, null));
		assertEquals(target, result);
	}

	public void testFindAllIndex2() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		StructureNode child3 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4", Axis.substeps);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// root/child1[1] selects the second child1, the one child4 was added under, so lookup
		// continues through that node alone and finds child4.
		QualifiedName input = test.createQualifiedName("root/child1[1]/child4");
		Set<Step> result = input.findAll();
		
		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child3, null));
		assertEquals(target, result);
	}

	public void testFindAllIndex3() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.substeps);
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4", Axis.substeps);
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// child4 now sits under the first child1, but [1] selects the second, which has no
		// children, so the result is empty.
		QualifiedName input = test.createQualifiedName("root/child1[1]/child4");
		Set<Step> result = input.findAll();
		
		HashSet<Step> target = new HashSet<Step>();
		assertEquals(target, result);
	}

	// 1) Starting at null, 2) Do not throw errors during creation of qualifiedName
	public void testFindNull() throws NotParsableException, FoundMultipleNodesException, ResolutionException {
		Step convertedRoot = null;
		try {
			// Constructing a Process with a null root does not throw; only the lookup through
			// findAll does.
			Process test = new Process(convertedRoot);
			QualifiedName input = null;
			input = test.createQualifiedName("/*");
			test = new Process(convertedRoot);
			input.findAll();
			fail("NullPointerException not thrown.");
		} catch(NullPointerException e) {
		}
	}


	// 1) Finds the step in the lj.path 2) does not find any other steps.
	// Finding root at root
	public void testFindRootOnly() throws NotParsableException, FoundMultipleNodesException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		// find returns a single Step rather than a set; with a one-node tree, "/root" gives the
		// root Step.
		StructureNode root = TestUtility.addNode(null, null, StepKind.LEAF, "root");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		QualifiedName input = test.createQualifiedName("/root");
		Step result = input.find();

		Step target = convertedRoot;
		assertEquals(target, result);
	}

	// Finding step at root, now that root has one child
	public void testFindOneChild() throws NotParsableException, FoundMultipleNodesException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		Step convertedRoot = TestUtility.convert(root, null);
		// child1 is converted on its own for the expected value, and the assertion relies on
		// equals matching it to the Step reached through the root.
		Step convertedChild1 = TestUtility.convert(child1, null);
		Process test = new Process(convertedRoot);
		QualifiedName input = test.createQualifiedName("/*/child1");
		Step result = input.find();

		Step target = convertedChild1;
		assertEquals(target, result);
	}

	// Finding lj.path with only one resolution with two children
	public void testFindMuliChild1() throws NotParsableException, FoundMultipleNodesException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.LEAF, "child2");
		Step convertedRoot = TestUtility.convert(root, null);
		Step convertedChild1 = TestUtility.convert(child1, null);
		Process test = new Process(convertedRoot);
		// Two children, but only one named child1, so find has exactly one match and returns it
		// without FoundMultipleNodesException.
		QualifiedName input = test.createQualifiedName("/*/child1");
		Step result = input.find();

		Step target = convertedChild1;
		assertEquals(target, result);
	}

	public void testFindChildWithSpaces() throws NotParsableException, FoundMultipleNodesException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.LEAF, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.LEAF, "child with spaces");
		Step convertedRoot = TestUtility.convert(root, null);
		Step convertedChild2 = TestUtility.convert(child2, null);
		Process test = new Process(convertedRoot);
		// The wildcard root plus a name with spaces resolves to the second child only.
		QualifiedName input = test.createQualifiedName("/*/child with spaces");
		Step result = input.find();

		Step target = convertedChild2;
		assertEquals(target, result);
	}

	 // Testing flow problems in find
	 // Test find for multiple referents of same name
	public void testFind2RefFail() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child1Ref1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// Two siblings named child1 give two matches, and find throws FoundMultipleNodesException
		// instead of picking one.
		QualifiedName input = test.createQualifiedName("/root/child1");
		try {
			Step result = input.find();
			fail("FoundMultipleNodesException not thrown");
		} catch(FoundMultipleNodesException e) {
		}
	}

	public void testFind2RefDifferentParentFail() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4");
		StructureNode child4Ref2 = TestUtility.addNode(child2, null, StepKind.LEAF, "child4");
		Step convertedRoot = TestUtility.convert(root, null);
		Process test = new Process(convertedRoot);
		// root -> * -> child4 reaches child4 under child1 and child4Ref2 under child2, two
		// matches, so find throws.
		QualifiedName input = test.createQualifiedName("/root/*/child4");
		try {
			Step result = input.find();
			fail("FoundMultipleNodesException not thrown");
		} catch(FoundMultipleNodesException e) {
		}
	}

	public void testFind2RefDifferentLevels() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException, FoundMultipleNodesException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1");
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4");
		StructureNode child4Ref2 = TestUtility.addNode(child3, null, StepKind.LEAF, "child4");
		Process test = new Process(TestUtility.convert(root, null));
		Step convertedRoot = TestUtility.convert(root, null);
		// Only child4 is one level under a child of root; child4Ref2 is one level deeper under
		// child3, so find has a single match and returns it.
		QualifiedName input = test.createQualifiedName("/root/*/child4");
		Step target = TestUtility.convert(child4, null);
		Step result = input.find();
		assertEquals(target, result);
	}

	// Axis
	public void testFindAxis1() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException, FoundMultipleNodesException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.reactions);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2", Axis.reactions);
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4");
		StructureNode child5 = TestUtility.addNode(child3, null, StepKind.LEAF, "child4");
		Process test = new Process(TestUtility.convert(root, null));
		Step convertedRoot = TestUtility.convert(root, null);
		// Only child1 is a reactions child named child1; ref2 is named child2, so the match is
		// unique.
		QualifiedName input = test.createQualifiedName("/root/reactions::child1");
		Step target = TestUtility.convert(child1, null);
		Step result = input.find();
		assertEquals(target, result);
	}

	public void testFindAxis2() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException, FoundMultipleNodesException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.reactions);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2", Axis.reactions);
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3", Axis.handlers);
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4", Axis.substeps);
		Process test = new Process(TestUtility.convert(root, null));
		Step convertedRoot = TestUtility.convert(root, null);
		// root -> * gives child1 and ref2; under child1, only child4 is a substep named child4
		// (child3 is a handler with a different name), so one Step comes back.
		QualifiedName input = test.createQualifiedName("/root/*/substeps::child4");
		Step target = TestUtility.convert(child4, null);
		Step result = input.find();
		assertEquals(target, result);
	}

	public void testFindAxisFail1() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException, FoundMultipleNodesException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.reactions);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.reactions);
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3");
		StructureNode child4 = TestUtility.addNode(child1, null,  StepKind.LEAF, "child4");
		StructureNode child5 = TestUtility.addNode(child3, null, StepKind.LEAF, "child4");
		Process test = new Process(TestUtility.convert(root, null));
		Step convertedRoot = TestUtility.convert(root, null);
		// Both reactions children of root are named child1, so reactions::child1 matches two steps
		// and find throws.
		QualifiedName input = test.createQualifiedName("/root/reactions::child1");
		try {
			Step result = input.find();
			fail("FoundMultipleNodesException not thrown");
		} catch(FoundMultipleNodesException e) {
		}
	}

	public void testFindAxisFail2() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException, FoundMultipleNodesException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode child1 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child1", Axis.reactions);
		StructureNode ref2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2", Axis.reactions);
		StructureNode child3 = TestUtility.addNode(child1, null, StepKind.SEQUENTIAL, "child3", Axis.handlers);
		StructureNode child4 = TestUtility.addNode(child1, null, StepKind.LEAF, "child4", Axis.substeps);
		StructureNode child5 = TestUtility.addNode(child3, null, StepKind.LEAF, "child4", Axis.substeps);
		Process test = new Process(TestUtility.convert(root, null));
		Step convertedRoot = TestUtility.convert(root, null);
		// Trace: //child4 below root finds child4 under child1 and child5 under child3, both named
		// child4; ".." moves to their parents child1 and child3; "/child4" then finds child4 and
		// child5 again, two matches, so find throws.
		QualifiedName input = test.createQualifiedName("/root//child4/../child4");
		try {
			Step result = input.find();
			fail("FoundMultipleNodesException not thrown");
		} catch(FoundMultipleNodesException e) {
		}
	}

	public void testFindAllIndexEachParent() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		// a and b each get one leaf child named c, so each parent has exactly one c at index 0.
		StructureNode a = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "a");
		StructureNode b = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "b");
		StructureNode ca = TestUtility.addNode(a, null, StepKind.LEAF, "c");
		StructureNode cb = TestUtility.addNode(b, null, StepKind.LEAF, "c");
		// Process.findAll takes the pattern string directly, so no separate createQualifiedName
		// call is needed.
		Process test = new Process(TestUtility.convert(root, null));
		// The index counts among each parent's own children, so each parent's first c is found.
		Set<Step> result = test.findAll("/root/*/c[0]");

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(ca, null));
		target.add(TestUtility.convert(cb, null));
		assertEquals(target, result);
	}

	public void testFindAllDescendantOfRoot() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		// child1 is two levels down, under child2, so a single slash from the root could not reach
		// it.
		StructureNode child2 = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "child2");
		StructureNode child1 = TestUtility.addNode(child2, null, StepKind.LEAF, "child1");
		Process test = new Process(TestUtility.convert(root, null));
		// A leading "//" finds the name at any depth.
		Set<Step> result = test.findAll("//child1");

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(child1, null));
		assertEquals(target, result);
	}

	/**
	 * root has a(c, c(c)) and b(c). An index holds at every depth of "//", after a wildcard, and
	 * on a relative first name.
	 */
	public void testFindAllIndexAfterDescendantWildcardAndFirstName() throws NotParsableException, ResolutionException, MultipleParentException, NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		StructureNode a = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "a");
		StructureNode b = TestUtility.addNode(root, null, StepKind.SEQUENTIAL, "b");
		StructureNode ca = TestUtility.addNode(a, null, StepKind.LEAF, "c");
		StructureNode ca2 = TestUtility.addNode(a, null, StepKind.SEQUENTIAL, "c");
		StructureNode ca2c = TestUtility.addNode(ca2, null, StepKind.LEAF, "c");
		StructureNode cb = TestUtility.addNode(b, null, StepKind.LEAF, "c");
		Process test = new Process(TestUtility.convert(root, null));

		HashSet<Step> target = new HashSet<Step>();
		target.add(TestUtility.convert(ca, null));
		target.add(TestUtility.convert(ca2c, null));
		target.add(TestUtility.convert(cb, null));
		// Each parent's first c is kept: a gives ca, ca2 gives ca2c, b gives cb; ca2 is a's second
		// c, so [0] leaves it out.
		assertEquals(target, test.findAll("/root//c[0]"));

		target.clear();
		target.add(TestUtility.convert(b, null));
		// The wildcard with [1] picks root's second child, b, counting a as index 0.
		assertEquals(target, test.findAll("/root/*[1]"));

		target.clear();
		target.add(TestUtility.convert(ca2c, null));
		// c[1] needs a parent with at least two children named c; only a has two, giving ca2, and
		// its child c is ca2c.
		assertEquals(target, test.findAll("c[1]/c"));
	}
}
