/*
 * Holds loading-type constants 1 and 2 inside a nested annotation type.
 */
package download;

public interface RequestFlags {

    @interface LoadingFlag {
        int LOADING_TYPE_1 = 1;

        int LOADING_TYPE_2 = 2;
    }
}
