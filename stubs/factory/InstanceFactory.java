// Stand-in for a Mobile Ads queue factory
package factory;

public interface InstanceFactory {
    Object createQueue();
}
