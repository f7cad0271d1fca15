package laser.juliette.janus.protocol;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This is the base class for all the objects that need to attain attribute-value sets,
 * such as {@link ProtocolEvent protocol events}.
 */
public class AttributeBlock {
	/**
	 * An enum for all the types that this AttributeBlock recognises.
	 */
	public enum AttributeType {
		/** Attribute is a String **/
		STRING, 
		/** Attribute is an Integer**/
		INTEGER, 
		/** Attribute is a Float **/
		FLOAT, 
		/** Attribute is a Boolean **/
		BOOLEAN, 
		/** Attribute is a Task ID (integer)**/
		TASK,
		/** Attribute is a PID (integer)**/
		PID, 
		/** Attribute is a List of Strings **/
		STRINGLIST, 
		/** Attribute is a List of Integers **/
		INTEGERLIST, 
		/** Attribute is a List of Floats **/
		FLOATLIST, 
		/** Attribute is a List of Booleans **/
		BOOLEANLIST};
	
	/**
	 * Each attribute name lives in at most one of these maps. The set methods keep that rule by
	 * checking the type first, and getAttributeType relies on it. TASK and PID values are ints
	 * like INTEGER but sit in their own maps, so a name set by setInt cannot be read by getTask.
	 */
	protected Map<String, String> stringMap;
	protected Map<String, Integer> integerMap;
	protected Map<String, Float> floatMap;
	protected Map<String, Boolean> booleanMap;
	protected Map<String, Integer> taskMap;
	protected Map<String, Integer> PIDMap;
	protected Map<String, List<String>> stringListMap;
	protected Map<String, List<Integer>> integerListMap;
	protected Map<String, List<Float>> floatListMap;
	protected Map<String, List<Boolean>> booleanListMap;
	
	/**
	 * Creates a new, empty attribute/value set block.
	 */
	public AttributeBlock() {
		stringMap = new HashMap<String, String>();
		integerMap = new HashMap<String, Integer>();
		floatMap = new HashMap<String, Float>();
		booleanMap = new HashMap<String, Boolean>();
		taskMap = new HashMap<String, Integer>();
		PIDMap = new HashMap<String, Integer>();
		stringListMap = new HashMap<String, List<String>>();
		integerListMap = new HashMap<String, List<Integer>>();
		floatListMap = new HashMap<String, List<Float>>();
		booleanListMap = new HashMap<String, List<Boolean>>();
	}
	
	/**
	 * Performs a shallow copy of an AttributeBlock into this instance.
	 * It copies the names and values into new <tt>HashMap</tt>s,
	 * but list values are shared, not copied.
	 * @param sblock	an attribute block to copy
	 */
	public AttributeBlock(AttributeBlock sblock) {
		// New maps are built, so adding or removing names on either block leaves the other
		// unchanged. List values are the same objects in both blocks.
		stringMap = new HashMap<String, String>(); stringMap.putAll(sblock.stringMap);
		booleanMap = new HashMap<String, Boolean>(); booleanMap.putAll(sblock.booleanMap);
		integerMap = new HashMap<String, Integer>(); integerMap.putAll(sblock.integerMap);
		floatMap = new HashMap<String, Float>(); floatMap.putAll(sblock.floatMap);
		PIDMap = new HashMap<String, Integer>(); PIDMap.putAll(sblock.PIDMap);
		taskMap = new HashMap<String, Integer>(); taskMap.putAll(sblock.taskMap);
		stringListMap = new HashMap<String, List<String>>(); stringListMap.putAll(sblock.stringListMap);
		booleanListMap = new HashMap<String, List<Boolean>>(); booleanListMap.putAll(sblock.booleanListMap);
		integerListMap = new HashMap<String, List<Integer>>(); integerListMap.putAll(sblock.integerListMap);
		floatListMap = new HashMap<String, List<Float>>(); floatListMap.putAll(sblock.floatListMap);
	}

	/**
	 * Returns the type of an attribute.
	 * @param name							Name of the attribute to check.
	 * @return								The type of the attribute <tt>name</tt>.
	 * @exception NoSuchAttributeException 	If there doesn't exist an attribute <tt>name</tt>
	 * 										of any type.
	 */
	public AttributeType getAttributeType(String name) 
			throws NoSuchAttributeException {
		// The first map holding the name decides the type. Under the one-map rule only one can
		// match. Writes made through the map accessors can break that rule, and then the order of
		// these checks decides. Names are stored trimmed, so they are looked up trimmed.
		name = name.trim();
		if (stringMap.containsKey(name)) return AttributeType.STRING;
		else if (integerMap.containsKey(name)) return AttributeType.INTEGER;
		else if (floatMap.containsKey(name)) return AttributeType.FLOAT;
		else if (booleanMap.containsKey(name)) return AttributeType.BOOLEAN;
		else if (taskMap.containsKey(name)) return AttributeType.TASK;
		else if (PIDMap.containsKey(name)) return AttributeType.PID;
		else if (stringListMap.containsKey(name)) return AttributeType.STRINGLIST;
		else if (booleanListMap.containsKey(name)) return AttributeType.BOOLEANLIST;
		else if (floatListMap.containsKey(name)) return AttributeType.FLOATLIST;
		else if (integerListMap.containsKey(name)) return AttributeType.INTEGERLIST;
		else throw new NoSuchAttributeException(name);
	}

	/**
	 * Adds/replaces a String attribute to the block.
	 * 
	 * If the attribute exists and is of a different type an exception is triggered 
	 * @param name  		Name of the attribute.
	 * @param value 		String value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type (STRING)
	 */
	public int setString(String name, String value) throws WrongAttributeTypeException {
		// Every setter follows this pattern. getAttributeType throws NoSuchAttributeException for
		// a new name, which sets the result to 1. WrongAttributeTypeException is not a
		// NoSuchAttributeException, so it escapes the catch and nothing is stored.
		int newValue = 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.STRING) {
				throw new WrongAttributeTypeException (name, AttributeType.STRING, t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		// Name and value are stored trimmed, and a null name or value throws NullPointerException
		// here. The type lookup above and the getters trim the name too, so setString(" id ",
		// " x ") stores "x" under "id", and getString(" id ") reads it.
		stringMap.put(name.trim(), value.trim());
		return newValue;
	}

	/**
	 * Returns a String attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public String getString(String name) throws WrongAttributeTypeException {
		// Only the string map is searched. A name held with another type throws
		// NoSuchAttributeException, not WrongAttributeTypeException.
		if (stringMap.containsKey(name.trim()))
			return stringMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces an integer attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Integer value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setInt(String name, int value) {
		// Same check as setString. The exception is unchecked, so it need not be declared.
		int newValue = 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.INTEGER) {
				throw new WrongAttributeTypeException(name, AttributeType.INTEGER, t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		// The int is boxed here and unboxed by getInt.
		integerMap.put(name.trim(), value);
		return newValue;
	}

	/**
	 * Returns an Integer attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public int getInt(String name) {
		// setInt never stores null, but a null put through getIntegerMap would make the unboxing
		// throw NullPointerException.
		if (integerMap.containsKey(name.trim()))
			return integerMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a float attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Float value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setFloat(String name, float value) {
		int newValue = 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.FLOAT) {
				throw new WrongAttributeTypeException(name, AttributeType.FLOAT, t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		floatMap.put(name.trim(), value);
		return newValue;
	}

	/**
	 * Returns a float attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public float getFloat(String name) {
		if (floatMap.containsKey(name.trim()))
			return floatMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a boolean attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Boolean value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setBoolean(String name, boolean value) {
		int newValue = 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.BOOLEAN) {
				throw new WrongAttributeTypeException (name, AttributeType.BOOLEAN, t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		booleanMap.put(name.trim(), value);
		return newValue;
	}

	/**
	 * Returns a boolean attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public boolean getBoolean(String name) {
		if (booleanMap.containsKey(name.trim()))
			return booleanMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a task attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Task value (int) of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setTask(String name, int value) {
		int newValue = 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.TASK) {
				throw new WrongAttributeTypeException (name, AttributeType.TASK , t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		taskMap.put(name.trim(),value);
		return newValue;
	}

	/**
	 * Returns a task attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public int getTask(String name) {
		if (taskMap.containsKey(name.trim()))
			return taskMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a PID attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		PID value (int) of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setPID(String name, int value) {
		int newValue= 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.PID) {
				throw new WrongAttributeTypeException (name, AttributeType.PID , t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		PIDMap.put(name.trim(), value);
		return newValue;
	}

	/**
	 * Returns a PID attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public int getPID(String name) {
		if (PIDMap.containsKey(name.trim()))
			return PIDMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a string list attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		String list value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setStringList(String name, List<String> value) {
		int newValue= 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.STRINGLIST) {
				throw new WrongAttributeTypeException (name, AttributeType.STRINGLIST , t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		// A null list throws NullPointerException. Both branches store a new LinkedList, so later
		// changes to the caller's list do not show here.
		if (value.isEmpty()) {
			stringListMap.put(name.trim(), new LinkedList<String> ());
		} else {
			LinkedList<String> l= new LinkedList<String> ();
			for (String s: value) {
				// Null elements become empty strings and the others are trimmed, so [" a ", null]
				// is stored as ["a", ""].
				if (s == null) {
					l.add("");
				} else {
					l.add(s.trim());
				}
			}
			stringListMap.put(name.trim(), l);
		}
		return newValue;
	}

	/**
	 * Returns a string list attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public List<String> getStringList(String name) {
		// Returns the stored list itself, so changes to it alter the attribute.
		if (stringListMap.containsKey(name.trim()))
			return stringListMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces an integer list attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Integer list value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setIntegerList(String name, List<Integer> value) {
		int newValue = 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.INTEGERLIST) {
				throw new WrongAttributeTypeException (name, AttributeType.INTEGERLIST , t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		// Unlike string lists, the list is stored as given: it is not copied, trimmed or
		// null-checked, and later changes by the caller show through.
		integerListMap.put(name.trim(),value);
		return newValue;
	}

	/**
	 * Returns an integer list attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public List<Integer> getIntegerList(String name) {
		if (integerListMap.containsKey(name.trim()))
			return integerListMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a float list attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Float list value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setFloatList(String name, List<Float> value) {
		int newValue= 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.FLOATLIST) {
				throw new WrongAttributeTypeException (name, AttributeType.FLOATLIST , t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		// Stored as given, as with integer lists.
		floatListMap.put(name.trim(),value);
		return newValue;
	}

	/**
	 * Returns a float list attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public List<Float> getFloatList(String name) {
		if (floatListMap.containsKey(name.trim()))
			return floatListMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}
	
	/**
	 * Adds/replaces a boolean list attribute to the block.
	 * See {@link #setString(String, String)}.
	 * 
	 * @param name  		Name of the attribute.
	 * @param value 		Boolean list value of the attribute.
	 * @return				<tt>1</tt> if a new attribute has been added, <tt>0</tt>
	 * 						if an existing attribute has been replaced.
	 * @throws WrongAttributeTypeException	if the attribute exists and is not of this type.
	 */
	public int setBooleanList(String name, List<Boolean> value) {
		int newValue= 0;
		try {
			AttributeType t = this.getAttributeType(name);
			if (t != AttributeType.BOOLEANLIST) {
				throw new WrongAttributeTypeException (name, AttributeType.BOOLEANLIST , t);
			} 
		} catch (NoSuchAttributeException e) {
			newValue= 1;
		}
		// Stored as given, as with integer lists.
		booleanListMap.put(name.trim(), value);
		return newValue;
	}

	/**
	 * Returns a boolean list attribute's value.
	 *
	 * @param name					Name of the attribute.
	 * @return 						The value of attribute <tt>name</tt>.
	 * @exception 					NoSuchAttributeException if the attribute does not exist.
	 */
	public List<Boolean> getBooleanList(String name) {
		if (booleanListMap.containsKey(name.trim()))
			return booleanListMap.get(name.trim());
		else
			throw new NoSuchAttributeException(name);
	}

	/**
	 * Returns the <tt>Map</tt> with the names of String 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, String> getStringMap() {
		// Returns the live map. Puts through it skip the type check and trimming, and can leave a
		// name in more than one map. The other map accessors below behave the same.
		return stringMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of integer 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, Integer> getIntegerMap() {
		return integerMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of float 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, Float> getFloatMap() {
		return floatMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of boolean 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, Boolean> getBooleanMap() {
		return booleanMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of task 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, Integer> getTaskMap() {
		return taskMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of PID 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, Integer> getPIDMap() {
		return PIDMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of String list 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, List<String>> getStringListMap() {
		return stringListMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of integer list 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, List<Integer>> getIntegerListMap() {
		return integerListMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of float list 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, List<Float>> getFloatListMap() {
		return floatListMap;
	}

	/**
	 * Returns the <tt>Map</tt> with the names of boolean list 
	 * attributes and their associated values.
	 *
	 * @return 	The <tt>Map</tt> object with all the attributes and their assigned values.
	 */
	public Map<String, List<Boolean>> getBooleanListMap() {
		return booleanListMap;
	}
}
