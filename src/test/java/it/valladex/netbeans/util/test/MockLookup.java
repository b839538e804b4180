/*
 * Replaces the default lookup with a ProxyLookup whose delegates tests can swap at will.
 * lookup(Class) searches the fixed instances before the META-INF/services ones, so a registered
 * instance overrides a service of the same type.
 */
package it.valladex.netbeans.util.test;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * Makes Lookup.getDefault() answer the given instances, plus what META-INF/services registers.
 */
public class MockLookup extends ProxyLookup
{
    private static MockLookup instance;

    static
    {
        // Lookup.getDefault() builds its default from this property, through the public constructor.
        System.setProperty("org.openide.util.Lookup", MockLookup.class.getName());
        // Forces the default to be built now, so instance is set before any call to setInstances.
        Lookup.getDefault();
    }

    public MockLookup()
    {
        super(Lookups.metaInfServices(MockLookup.class.getClassLoader()));
        // Keeps the single object that Lookup.getDefault() built, so the static methods rewire the
        // default itself.
        instance = this;
    }

    public static void setInstances(@Nonnull final Object... instances)
    {
        instance.setLookups(Lookups.fixed(instances), Lookups.metaInfServices(MockLookup.class.getClassLoader()));
    }

    public static void reset()
    {
        // With no instances, only the service registrations remain visible.
        setInstances();
    }
}
