/*
 * Declares res_2, an empty public class with no fields or methods.
 */
package res;

public class res_2 {

}
