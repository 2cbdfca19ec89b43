/*
 * Stand-in for the maker's logging library (org.log), which no registry serves. Only the members
 * the project calls: a logger per class and module (mercury's WebUtil).
 */
package org.log;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    /**
     * A logger named after the class, for the given module.
     */
    public static Logger create(Class<?> clazz, String module) {
        return new Logger(module, clazz.getSimpleName());
    }
}
