/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package app.com.englishfor2day.article;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "app.com.englishfor2day.article.permission.C2D_MESSAGE";
    }
}
