/*
 * A fluent builder: setStatus and setModule return the builder, so calls chain before build
 * creates the component.
 */
package ads;

public interface RequestComponentBuilder2<RequestComponentT> {
   RequestComponentBuilder2<RequestComponentT> setStatus(StatusConfig status);
   RequestComponentBuilder2<RequestComponentT> setModule(ModuleConfig module);
   RequestComponentT build();
}
