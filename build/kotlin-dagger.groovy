// Dagger over the Kotlin @Module classes (run by gmavenplus in generate-resources, after kotlinc, before javac).
// kotlinc runs no annotation processor, so the factories of the Kotlin modules would be missing from the component
// that javac's Dagger builds. This hands the module classes that prepare.groovy listed in target/kotlin-modules.args
// to Dagger by name (javac's class-name arguments), and javac then compiles the factories it writes to
// target/generated-sources/kotlin-dagger with the other sources.
import javax.tools.ToolProvider
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.DependencyRequest

def target = new File(project.build.directory)
def names = new File(target, 'kotlin-modules.args').readLines()*.trim().findAll { it }
def out = new File(target, 'generated-sources/kotlin-dagger')
out.deleteDir()
out.mkdirs()
project.addCompileSourceRoot(out.path)
if (!names) return

// The processor path: dagger-compiler with its dependencies, as the compiler plugin's annotationProcessorPaths give it.
def system = session.container.lookup(RepositorySystem)
def request = new CollectRequest(new Dependency(new DefaultArtifact("com.google.dagger:dagger-compiler:${project.properties['dagger.version']}"), 'runtime'),
        project.remoteProjectRepositories)
def processorPath = system.resolveDependencies(session.repositorySession, new DependencyRequest(request, null))
        .artifactResults*.artifact*.file*.path.join(File.pathSeparator)

def classes = new File(target, 'kotlin-dagger-classes')
classes.mkdirs()
// The Java types the modules name are read from the sources (javac compiles them only later), as -sourcepath, so
// that Dagger processes just the listed classes.
def sources = project.compileSourceRoots.findAll { it != out.path }.join(File.pathSeparator)
def options = ['-proc:only', '-implicit:none', '-processorpath', processorPath, '-s', out.path, '-d', classes.path,
               '-cp', project.compileClasspathElements.join(File.pathSeparator), '-sourcepath', sources]
def javac = ToolProvider.systemJavaCompiler
if (!javac.getTask(null, javac.getStandardFileManager(null, null, null), null, options, names, null).call()) {
    throw new IllegalStateException('Dagger could not process the Kotlin modules (errors above)')
}
