package com.peldarel.asrekalamat;

/**
 * Module of the game's music; the start-up only runs its process globals, which hold nothing yet.
 */
public class music {
public static String  _process_globals() throws Exception{
return "";
}
}
