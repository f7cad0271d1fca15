/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.juliette.jul;

import java.util.ArrayList;
import java.util.List;

import laser.lj.ast.structure.Module;
import laser.lj.ast.structure.StepDeclaration;

/**
 * A process file, made in memory from its entry point; it imports no modules.
 */
public class JulFile {

	private final StepDeclaration entryPoint;

	public JulFile(StepDeclaration entryPoint) {
		this.entryPoint = entryPoint;
	}

	/**
	 * @return the root step declaration
	 */
	public StepDeclaration getEntryPoint() throws EntryPointNotFoundException {
		if (entryPoint == null) {
			throw new EntryPointNotFoundException("The process file has no entry point");
		}
		return entryPoint;
	}

	/**
	 * @return the modules that references are resolved against
	 */
	public List<Module> getPath() {
		return new ArrayList<Module>();
	}
}
