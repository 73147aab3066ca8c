package com.brarilix.app.bi.cep;

public class Target {
    public Type type;
    public String name;

    public Target(String name, Type type){
        this.name = name;
        this.type = type;
    }

    public Target(Type type){
        this.type = type;
    }

    /**
     * A target in stream processor has name and type.
     * Name is for specifying event-name and attribute-name
     * Type is for determining the actual type (imp for pre-processing)
     */
    public enum Type {
        EVENT, DEF_ATTRIBUTE, ATTRIBUTE, LOGIN, LOGOUT, APP_INSTALL_UPDATE;

        /**
         * Matches enum names exactly and case-sensitively. Unknown strings return null rather than
         * throwing as valueOf does.
         */
        public static Type getTargetType(String typeStr) {
            Type[] types = Type.values();
            for(Type type: types){
                if(type.name().equals(typeStr)){
                    return type;
                }
            }
            return null;
        }
    }
}
