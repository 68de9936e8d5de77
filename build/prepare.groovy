// Build preparation, run by gmavenplus in generate-sources (after Maven has resolved the test class path):
// 1. unpacks every resolved AAR and puts its classes on the class path;
// 2. compiles src/main/res with the AARs' res through aapt into R classes and the resource apk Robolectric reads;
// 3. builds a symlink tree of src/main/java without the files listed in build/excluded.txt and compiles that instead,
//    with the stand-ins under stubs/libs;
// 4. lists the Kotlin @Module classes in target/kotlin-modules.args: build/kotlin-dagger.groovy hands them to
//    Dagger after kotlinc (which runs no annotation processor), so that their factories are written.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aars')
aarDir.mkdirs()

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zf.getInputStream(e) }
            }
        }
    }
}

// aapt v1 does not read some resources written for aapt2: rewrite a copy.
def fixRes = { File src, File dest ->
    def macros = [:]
    src.eachFileRecurse { f ->
        if (f.isFile() && f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    src.eachFileRecurse { f ->
        // framework-res.apk is API 29: leave out the variants for newer platforms
        def v = f.parentFile.name =~ /-v(\d+)/
        if (f.isFile() && !(v.find() && v.group(1).toInteger() > 29)) {
            def out = new File(dest, src.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def t = f.getText('UTF-8')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                t = t.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] }
                t = t.replaceAll(/<attr ([^>]*)name="android:([^"]+)"([^>]*)>/) { all, a, name, b ->
                    "<attr name=\"android:${name}\"" + (a + b).replaceAll(/format="[^"]*"/, '') + '>' }
                t = t.replaceAll(/android:lStar/, 'lStar')
                out.setText(t, 'UTF-8')
            } else if (f.name.endsWith('.xml')) {
                def t = f.getText('UTF-8').replaceAll(/android:lStar/, 'lStar').replaceAll(/"@id\//, '"@+id/')
                out.setText(t.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] }, 'UTF-8')
            } else {
                Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        }
    }
}

def resDirs = []
def libPackages = [] as LinkedHashSet
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dest = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    def jar = new File(dest, 'classes-all.jar')
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        dest.deleteDir()
        unzip(a.file, dest)
        // merge classes.jar with libs/*.jar into one jar
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zos ->
            def parts = [new File(dest, 'classes.jar')] + (new File(dest, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
            parts.findAll { it.exists() }.each { part ->
                new ZipFile(part).withCloseable { zf ->
                    zf.entries().each { e ->
                        if (!e.directory && seen.add(e.name)) {
                            zos.putNextEntry(new ZipEntry(e.name))
                            zos << zf.getInputStream(e)
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        def res = new File(dest, 'res')
        if (res.isDirectory() && res.list().length > 0) fixRes(res, new File(dest, 'res-aapt'))
    }
    a.file = jar
    a.artifactHandler = handler
    def fixed = new File(dest, 'res-aapt')
    if (fixed.isDirectory()) resDirs << fixed
    def manifest = new File(dest, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def m = manifest.getText('UTF-8') =~ /package="([^"]+)"/
        if (m.find()) libPackages << m.group(1)
    }
}

// Resources: one aapt run gives R in com.rallazo3 and, with the same ids, in every other package that imports one.
def appPackages = new File(base, 'build/r-packages.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', apk.path, '--custom-package', 'com.rallazo3',
           '--extra-packages', (appPackages + libPackages).unique().join(':'),
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
// The app's assets (the location data it ships for a first run) go into the apk as well.
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
// android:lStar (API 31) is not in framework-res: the copies above fold it into the libraries' own lStar,
// so the R.styleable.*_android_lStar that compiled library code reads is the index of *_lStar.
rDir.eachFileRecurse { f ->
    if (f.name == 'R.java') {
        def t = f.getText('UTF-8')
        def u = t.replaceAll(/(?m)^(\s*)public static final int (\w+)_lStar = (\d+);$/) { all, sp, name, idx ->
            t.contains("int ${name}_android_lStar ") ? all : "${all}\n${sp}public static final int ${name}_android_lStar = ${idx};"
        }
        if (u != t) f.setText(u, 'UTF-8')
    }
}
project.addCompileSourceRoot(rDir.path)

def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\nandroid_resource_apk=${apk.path}\n"

// Sources: a symlink tree of src/main/java less the files on the list.
def src = new File(base, 'src/main/java')
def excluded = new File(base, 'build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] } as Set
def tree = new File(target, 'src-tree')
tree.deleteDir()
src.eachFileRecurse { f ->
    if (f.isFile()) {
        def rel = src.toPath().relativize(f.toPath()).toString()
        if (!excluded.contains(rel)) {
            def link = new File(tree, rel)
            link.parentFile.mkdirs()
            Files.createSymbolicLink(link.toPath(), f.toPath())
        }
    }
}
project.compileSourceRoots.remove(src.path)
project.addCompileSourceRoot(tree.path)
// Stand-ins for outside libraries that no registry serves (see README).
def stubs = new File(base, 'stubs/libs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
// The stand-in for the app's own API server (see README), for tests and the api-server start command.
project.addTestCompileSourceRoot(new File(base, 'stubs/api-server').path)

// Kotlin @Module classes, by canonical name, for javac's annotation processing (see 4. above).
def modules = []
tree.eachFileRecurse { f ->
    if (!f.name.endsWith('.kt')) return
    def text = f.getText('UTF-8')
    if (!text.contains('@Module')) return
    def pkg = (text =~ /(?m)^\s*package\s+([\w.]+)/).with { it.find() ? it.group(1) + '.' : '' }
    def stack = []    // [name, depth] of the enclosing declarations
    def depth = 0
    def pendingModule = false
    def pendingName = null
    def m = text =~ /(?s)\/\/[^\n]*|\/\*.*?\*\/|"(?:\\.|[^"\\])*"|@Module\b|\b(?:class|object|interface)\s+(\w+)|companion\s+object(?!\s+\w)|[{}]/
    while (m.find()) {
        def t = m.group()
        if (t.startsWith('//') || t.startsWith('/*') || t.startsWith('"')) continue
        if (t == '@Module') { pendingModule = true; continue }
        if (t == 'fun') { pendingName = null; continue }
        if (t == '{') { depth++; if (pendingName != null) { stack << [pendingName, depth]; pendingName = null }; continue }
        if (t == '}') { while (stack && stack[-1][1] == depth) stack.remove(stack.size() - 1); depth--; continue }
        def name = m.group(1) ?: 'Companion'
        if (pendingModule) { modules << pkg + (stack.collect { it[0] } + [name]).join('.'); pendingModule = false }
        pendingName = name
    }
}
new File(target, 'kotlin-modules.args').text = modules.join('\n') + '\n'
