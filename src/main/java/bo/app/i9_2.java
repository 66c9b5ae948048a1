/*
 * Extends t8_2 and redeclares forJsonPut without adding any other method.
 */
package bo.app;

public interface i9_2 extends t8_2 {
    @Override
    Object forJsonPut();
}
