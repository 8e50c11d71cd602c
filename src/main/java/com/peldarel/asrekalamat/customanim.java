package com.peldarel.asrekalamat;

/**
 * Module of custom animations; the start-up only runs its process globals, which hold nothing yet.
 */
public class customanim {
public static String  _process_globals() throws Exception{
return "";
}
}
