/*
 * Test helpers that build mutable step trees through shared static factories and turn them into
 * Step objects. addNode creates a named step declaration and hangs it under a parent through a
 * connector picked by an optional axis argument. convert wraps a tree as a resolved node against a
 * module path and then as a Step. main is separate: it prints twenty randomly generated test
 * methods that round-trip qualified-name patterns through toString.
 */
package laser.lj.path.test;

import java.util.List;
import java.util.Random;

import laser.lj.ResolutionException;
import laser.lj.Step;
import laser.lj.ast.ASTNode;
import laser.lj.ast.ASTNodeAdapterFactory;
import laser.lj.ast.FactoryFactory;
import laser.lj.ast.NoSuchAdapterForNodeException;
import laser.lj.ast.resolved.ResolvedNode;
import laser.lj.ast.structure.StepDeclaration;
import laser.lj.ast.structure.StructureNode;
import laser.lj.ast.structure.mutable.Connector;
import laser.lj.ast.structure.mutable.HandlerConnector;
import laser.lj.ast.structure.mutable.Module;
import laser.lj.ast.structure.mutable.MultipleParentException;
import laser.lj.ast.structure.mutable.ReactionConnector;
import laser.lj.ast.structure.mutable.StepReference;
import laser.lj.ast.structure.mutable.StructureFactory;
import laser.lj.ast.structure.mutable.SubstepConnector;
import laser.lj.path.QualifiedName;
import laser.lj.simple.StepFactory;

public abstract class TestUtility {

	

	public static ASTNodeAdapterFactory adaptor=FactoryFactory.createASTNodeAdapterFactory();
	
	public static StructureFactory architect=FactoryFactory.createStructureFactory();

	public static StepFactory wrapper=new StepFactory();
	
	/**
	 * With a null root the new declaration is returned unattached. Only args[0] is read.
	 * Axis.reactions gives a reaction connector, Axis.handlers a handler connector, and anything
	 * else, including no arguments, a substep connector.
	 */
	public static StructureNode addNode(
			StructureNode root,
			Module path, 
			StepDeclaration.StepKind kind, 
			String name,
			Object ... args)
	throws 	ResolutionException, 
			MultipleParentException, 
			NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
		
		laser.lj.ast.structure.mutable.StepDeclaration newNode=architect.createNewStepDeclaration();
		newNode.setStepKind(kind);
		newNode.setStepName(name);
		
		if (root==null) {
			return newNode;
		}
		else {
			//1. create connector
			
			Connector child;
			
			if (args.length>0 && args[0].equals(QualifiedName.Axis.reactions)) child=architect.createNewReactionConnector();
			else if (args.length>0 && args[0].equals(QualifiedName.Axis.handlers)) child=architect.createNewHandlerConnector();
			else child=architect.createNewSubstepConnector();
			
			//2. set target, falling back to a step reference if necessary
			boolean needsRef=false;	
			StepReference newNodeRef=null;
			boolean isAChild=true;
			
			// The root is resolved with a null module path, and its substeps are searched for the
			// new node. If the node is already a substep, a reference is used rather than
			// attaching the declaration twice.
			isAChild=wrapper
				.wrapAsStep((laser.lj.ast.resolved.StepDeclaration) adaptor.wrapAsResolvedNode((ASTNode)root,null))
				.getSubsteps().contains(newNode);
			
			// A failed direct attach because the node already has a parent is not an error here;
			// it only switches to the reference fallback below.
			if (!isAChild)
				try {
					child.setTarget(newNode);
				} catch (MultipleParentException e) {
					needsRef=true;	
				}
			if (needsRef || isAChild) { 
				// The reference points at the step by name, so it relies on the name set above.
				newNodeRef=architect.createNewStepReference();
				newNodeRef.setTargetStepName(newNode.getStepName());
				child.setTarget(newNodeRef);
			}
			
			//3. attach connector to the root
			if (args.length>0 && args[0].equals(QualifiedName.Axis.reactions)) {
				((laser.lj.ast.structure.mutable.StepDeclaration) root).addReaction((ReactionConnector)child);
			}
			else if (args.length>0 && args[0].equals(QualifiedName.Axis.handlers)) {
				((laser.lj.ast.structure.mutable.StepDeclaration) root).addHandler((HandlerConnector)child);
			}
			else {
				((laser.lj.ast.structure.mutable.StepDeclaration) root).addSubstep((SubstepConnector)child);
			}

			// The declaration is returned rather than the connector, so callers can pass it as the
			// root of the next addNode call.
			return newNode;
		}
		
		
	}

	public static Step convert(
			StructureNode tree,
			List<laser.lj.ast.structure.Module> path)
			throws NoSuchAdapterForNodeException, laser.lj.ast.resolved.ResolutionException {
        ResolvedNode resolvedRoot=null;
        // The cast requires tree to be a mutable step declaration; the path list is handed to the
        // adapter for resolution.
        resolvedRoot=adaptor.wrapAsResolvedNode((laser.lj.ast.structure.mutable.StepDeclaration) tree,path);
		return wrapper.wrapAsStep((laser.lj.ast.resolved.StepDeclaration) resolvedRoot);
	}
	
	public static void main(String[] args) {
		
		int testcase=0;
		
		
		Random gen=new Random();
		String[] syntax={"..",".","*","/","//","/reactions::","/handlers::","/substeps::","/child::"};
		
		for (testcase=0;testcase<20;testcase++) {
			System.out.println("public void testCreateQualifiedNameGen"+testcase+"() throws NotParsableException{");
			System.out.print("    String pattern= \"");
			

			// Each pattern has between one and five pieces.
			int top=gen.nextInt(5)+1;
			for (int i=0;i<top;i++) {
				// t lies in 0..17 for nine tokens, so about half the draws, for example t=12,
				// print a name from child1 to child4, sometimes with a leading slash, instead of a
				// token.
				int t=gen.nextInt(syntax.length*2);
				if (t>=syntax.length) {
					if (gen.nextBoolean()) System.out.print("/");
					System.out.print("child"+(gen.nextInt(4)+1));
					continue;
				}
				System.out.print(syntax[t]);
				// Axis tokens ending in "::" may be followed by a child name.
				if (syntax[t].contains("::") && gen.nextBoolean())
					System.out.print("child"+(gen.nextInt(4)+1));
				}
			System.out.println("\";");
			System.out.println("    QualifiedName result = ProcessFactoryProbe.createProcess(null).createQualifiedName(pattern);");
		
			System.out.println("    assertEquals(pattern, result.toString());");
			System.out.println("    }");
			System.out.println("");
		}
	}

}
