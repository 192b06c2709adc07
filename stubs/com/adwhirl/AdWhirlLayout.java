// Stand-in for the AdWhirl ad SDK, which no registry serves: only the interface that the activity implements.
package com.adwhirl;

public class AdWhirlLayout {
	public interface AdWhirlInterface {
		public void adWhirlGeneric();
	}
}
