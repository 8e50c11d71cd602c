package com.peldarel.asrekalamat;

/**
 * Module of the second game screen; the start-up only runs its process globals, which hold nothing yet.
 */
public class game2 {
public static String  _process_globals() throws Exception{
return "";
}
}
