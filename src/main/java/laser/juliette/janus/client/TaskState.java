package laser.juliette.janus.client;

/**
 * The obvious enum for Task states.
 * Each state returns its display string from <code>toString()</code>.
 */
public enum TaskState {
	
	/**
	 * toString gives lowercase display text while name() still gives the constant name. Pass
	 * name(), not toString(), to valueOf.
	 */
	NOTPOSTED{

		/**
		 * Displays as waiting for GUI.
		 */
		@Override
		public String toString() {
			return "waiting"; 
		}					
	},
	
	POSTED{

		/**
		 * "Was posted".
		 */
		@Override
		public String toString() {
			return "posted";
		}
		
	},
	
	STARTED{

		/**
		 * "Was started".
		 */
		@Override
		public String toString() {
			return "started";
		}
		
	},
	
	
	/**
	 * Transient state when an abandoned Task is detected to need
	 * retractions due considering other side-effects (in case retraction
	 * hasn't occurred yet for some children).
	 */
	RETRACTED{

		/**
		 * "Was retracted".
		 */
		@Override
		public String toString() {
			return "retracted"; 
		}
		
	},

	
	/**
	 * This displays as "optedout" with no separator. Match on the constant, not on this text.
	 */
	OPTEDOUT{

		/**
		 * Displays as "optedout" for GUI.
		 */
		@Override
		public String toString() {
			return "optedout";
		}
		
	},
	
	
	COMPLETED{

		/**
		 * "Was completed".
		 */
		@Override
		public String toString() {
			return "completed"; 
		}
		
	},
	
	
	TERMINATED{

		/**
		 * Displays as "terminated".
		 */
		@Override
		public String toString() {
			return "terminated"; 
		}
		
	};
	
}
