/*
 * A checked exception that carries only a wrapped cause.
 */
package ads;

public final class ProcessingException extends Exception {
   public ProcessingException(Throwable throwable) {
      super(throwable);
   }
}
