package com.solberel.fruitcandyblast.board;

/**
 * Built only for its side effect in the constructor; the instance keeps no state.
 */
public class MemoryCleaner {
	
	
	// asks the runtime to run garbage collection
	public MemoryCleaner(){
		Runtime runtime = Runtime.getRuntime();
		runtime.freeMemory();
		runtime.gc();
		System.gc();
		runtime.freeMemory();
	}

}
