// Stand-in for GameMaker's Android runner class, which the runner supplies
// when it loads the extension. GMExtensions only extends it and calls none of
// its members, so it has none.
package com.yoyogames.runner;

/**
 * Plain stand-in for the runner's RunnerJNILib.
 */
public class RunnerJNILib {
}
