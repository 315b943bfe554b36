/*
 * Sends log messages to a BaseLogger, which the constructor always sets to a ConsoleLogger;
 * getInstance shares one instance made on first use.
 */
package com.peltanex.littlewaronline.util;

public final class GameLog {
	private static GameLog instance;
	private BaseLogger logger;
	 public GameLog(){
		 logger = new ConsoleLogger();
	 }
	 
	 /**
	  * Created on first use, and all output goes to a ConsoleLogger. The constructor is public, so
	  * other instances can also exist.
	  */
	 public static GameLog getInstance(){
		 if(instance == null){
			 instance = new GameLog();
		 }
		 return instance;
	 }
	 
	 /**
	  * write passes an explicit level, while log uses the logger's current level.
	  */
	 final public void write(LogLevel level, String message) {
		 logger.write(level, message);
	 }
	 
	 /**
	  * Logs at the base logger's current level, which starts as INFO.
	  */
	 final public void log(String message) {
		 logger.log(message);
	 }
}
