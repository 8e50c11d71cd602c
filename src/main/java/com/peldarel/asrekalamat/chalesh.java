package com.peldarel.asrekalamat;

/**
 * Module of the challenge screen; the start-up only runs its process globals, which hold nothing yet.
 */
public class chalesh {
public static String  _process_globals() throws Exception{
return "";
}
}
